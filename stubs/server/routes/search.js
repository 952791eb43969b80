// Search over the 学校 tab's data (data/schools.json, so every result opens on schools.js's detail screens):
// the unified search (counts, lists by type), the result lists of colleges and of colleges by their majors
// ("degree_list"), a college's degrees with its matching majors; and the hot words (data/search.json). A word
// matches a name (Chinese or Spanish) or a city, in any case. Reads and likes come from api.reads/api.likes
// (home.js), collections from api.state.collections (mine.js; type 2 college, 3 language school); list images
// follow schools.js ("school/<id>.jpg", "college/<id>.jpg"). Major details and collecting are schools.js's and mine.js's.
module.exports = (api) => {
  const d = api.data('schools');
  const hot = api.data('search').hot;
  const city = (id) => (d.cities.find((c) => c.id === id) || {}).cityName || '';
  const collects = (type, id) => Object.values(api.state.collections || {}).filter((k) => (k[type] || []).some((c) => c.id === id)).length;
  const matches = (word, ...texts) => {
    const w = String(word || '').trim().toLowerCase();
    return texts.some((t) => String(t || '').toLowerCase().includes(w));
  };
  const schools = (w) => d.schools.filter((s) => matches(w, s.chinaTitle, s.westTitle, city(s.cityId))).map((s) => ({
    schoolId: s.schoolId, chinaTitle: s.chinaTitle, westTitle: s.westTitle, cityName: city(s.cityId), listImage: 'school/' + s.schoolId + '.jpg',
    readNumber: String(api.reads(3, s.schoolId)), collectionNumber: String(collects(3, s.schoolId)), zanNumber: String(api.likes(3, s.schoolId)) }));
  const colleges = (w) => d.colleges.filter((c) => matches(w, c.chinaName, c.westName, city(c.cityId))).map((c) => ({
    id: c.id, chinaName: c.chinaName, westName: c.westName, cityName: city(c.cityId), listImage: 'college/' + c.id + '.jpg',
    readNumber: String(api.reads(2, c.id)), collectionNumber: String(collects(2, c.id)), zanNumber: String(api.likes(2, c.id)) }));
  // A college's degrees, each with only its majors that match the word.
  const degrees = (c, w) => c.degrees.map((g) => ({ g, found: g.majors.filter((m) => matches(w, m.chinaName, m.westName)) }));
  const majorCount = (c, w) => degrees(c, w).reduce((n, x) => n + x.found.length, 0);
  // The colleges that teach a matching major, each with how many of its majors match.
  const majorColleges = (w) => d.colleges.filter((c) => majorCount(c, w) > 0).map((c) => ({
    collegeId: c.id, chinaName: c.chinaName, westName: c.westName, listImage: 'college/' + c.id + '.jpg', degreeNumer: String(majorCount(c, w)) }));
  const page = (list, index, size) => ({ total: list.length, list: api.page(list, index, size) });

  api.get('/search/search_count.json', (q) => ({
    shcoolCount: schools(q.keyWord).length, collegeCount: colleges(q.keyWord).length,
    majorCount: d.colleges.reduce((n, c) => n + majorCount(c, q.keyWord), 0) }));

  // One path, two uses: on app.example the hot words of a category (0 university, 1 language school, 2 major);
  // on api.learning.example the search lists (1 language schools, 2 universities, 3 colleges by majors).
  api.get('/search/search_list.json', (q, req) => {
    if (/^app\.example\b/.test(req.headers.host || '')) return { list: hot.filter((h) => h.typeId === String(q.type)) };
    if (q.type === '1') {
      const p = page(schools(q.keyWord), q.pageIndex, q.pageSize);
      return { total: p.total, schoolList: p.list };
    }
    if (q.type === '2') return page(colleges(q.keyWord), q.pageIndex, q.pageSize);
    if (q.type === '3') return page(majorColleges(q.keyWord), q.pageIndex, q.pageSize);
    return api.fail('未知的搜索类型');
  });

  api.get('/search/college_list.json', (q) => page(colleges(q.keyWord), q.page_index, q.page_size));
  api.get('/search/degree_list.json', (q) => page(majorColleges(q.keyWord), q.page_index, q.page_size));

  api.get('/search/college_details.json', (q) => {
    const c = d.colleges.find((x) => x.id === q.collegeId);
    if (!c) return api.fail('没有找到该大学');
    const collegeDegreePojo = degrees(c, q.keyWord).filter((x) => x.found.length > 0).map(({ g, found }) => ({
      id: g.id, collegeId: c.id, degreeName: g.degreeName, westName: g.westName,
      majorPojoList: found.map((m) => ({ id: m.id, chinaName: m.chinaName, westName: m.westName, code: m.code })) }));
    return { chinaName: c.chinaName, westName: c.westName, collegeDegreePojo };
  });
};
