// Search (issue 6): the unified search (counts, lists by type), the result lists of colleges and of colleges by
// their majors ("degree_list"), a college's degrees and majors, hot words; and, for the major detail dialog, a
// major's details and collecting a major. A word matches a name (Chinese or Spanish) or a city, in any case.
module.exports = (api) => {
  const d = api.data('i6');
  const matches = (word, ...texts) => {
    const w = String(word || '').trim().toLowerCase();
    return texts.some((t) => String(t || '').toLowerCase().includes(w));
  };
  const schools = (w) => d.schools.filter((s) => matches(w, s.chinaTitle, s.westTitle, s.cityName));
  const colleges = (w) => d.colleges.filter((c) => matches(w, c.chinaName, c.westName, c.cityName));
  const majors = (w) => d.majors.filter((m) => matches(w, m.chinaName, m.westName));
  // The colleges that teach a matching major, each with how many of its majors match.
  const majorColleges = (w) => {
    const found = majors(w);
    return d.colleges.map((c) => ({ c, n: found.filter((m) => m.collegeId === c.id).length })).filter((x) => x.n > 0)
      .map(({ c, n }) => ({ collegeId: c.id, chinaName: c.chinaName, westName: c.westName, listImage: c.listImage, degreeNumer: String(n) }));
  };
  const page = (list, index, size) => {
    const n = Number(size) || 10;
    const i = Math.max(1, Number(index) || 1);
    return { total: list.length, list: list.slice((i - 1) * n, i * n) };
  };

  api.get('/search/search_count.json', (q) => ({
    shcoolCount: schools(q.keyWord).length, collegeCount: colleges(q.keyWord).length, majorCount: majors(q.keyWord).length }));

  // One path, two uses: on app.example the hot words of a category (0 university, 1 language school, 2 major);
  // on api.learning.example the search lists (1 language schools, 2 universities, 3 colleges by majors).
  api.get('/search/search_list.json', (q, req) => {
    if (/^app\.example\b/.test(req.headers.host || '')) return { list: d.hot.filter((h) => h.typeId === String(q.type)) };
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

  // A college with its degrees, each holding the college's majors of that degree that match the word.
  api.get('/search/college_details.json', (q) => {
    const c = d.colleges.find((x) => x.id === q.collegeId);
    if (!c) return api.fail('没有找到该大学');
    const found = majors(q.keyWord).filter((m) => m.collegeId === c.id);
    const collegeDegreePojo = d.degrees.map((g, i) => ({
      id: c.id + '-' + i, collegeId: c.id, degreeName: g.name, westName: g.westName,
      majorPojoList: found.filter((m) => m.degree === i).map((m) => ({ id: m.id, chinaName: m.chinaName, westName: m.westName, code: m.code })),
    })).filter((g) => g.majorPojoList.length > 0);
    return { chinaName: c.chinaName, westName: c.westName, collegeDegreePojo };
  });

  // Collections of the logged-in users, as "type:id" per userCode.
  const collected = (user) => {
    api.state.i6 = api.state.i6 || {};
    return (api.state.i6[user.userCode] = api.state.i6[user.userCode] || new Set());
  };

  api.get('/study/major_details.json', (q) => {
    const m = d.majors.find((x) => x.id === q.majorId);
    if (!m) return api.fail('没有找到该专业');
    const g = d.degrees[m.degree];
    const [basics, bligatory, elective, internships, paper] = m.scores;
    const user = api.user(q);
    return {
      id: m.id, collegeId: m.collegeId, title: m.chinaName, westTitle: m.westName, degreeCode: m.code,
      fieldName: m.fieldName, fieldWestName: m.fieldWestName, degreeName: g.name, degreeWestName: g.westName,
      basicsScore: String(basics), bligatoryScore: String(bligatory), electiveScore: String(elective),
      internshipsScore: String(internships), paperScore: String(paper), totalPoints: String(m.scores.reduce((a, b) => a + b, 0)),
      isCollection: user && collected(user).has('4:' + m.id) ? 1 : 0,
    };
  });

  // isCollection is the state asked for: 1 collects, 0 takes it back.
  api.get('/user/collection.json', (q) => {
    const user = api.user(q);
    if (!user) return api.fail('请先登录');
    const key = q.collectionType + ':' + q.relevanceId;
    if (q.isCollection === '1') collected(user).add(key);
    else collected(user).delete(key);
    return {};
  });
};
