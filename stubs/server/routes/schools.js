// "学校" tab: cities, language schools and universities (lists filtered by city and paged, details),
// majors, consulting and applying. Likes and reads come from api.likes/api.liked/api.reads (home.js),
// collections from api.state.collections (mine.js; type 2 college, 3 language school, 4 major), and the names
// of this tab's items go to api.state.names for "My collections". Consultations go to api.state.consults;
// applications to api.state.applications, which "My applications" lists.
module.exports = (api) => {
  const d = api.data('schools');
  const colleges = d.colleges;
  const majors = [];
  for (const c of colleges) for (const g of c.degrees) for (const m of g.majors) majors.push({ m, g, c });
  api.state.consults = api.state.consults || [];
  api.state.applications = api.state.applications || [];
  api.state.collections = api.state.collections || {};

  // Who collected an item of a type, and whether the asking user did.
  const collections = (type, id, q) => {
    const all = Object.entries(api.state.collections).filter(([, kinds]) => (kinds[type] || []).some((c) => c.id === String(id)));
    return { count: all.length, mine: all.some(([user]) => user === q.userCode) };
  };

  const city = (id) => (d.cities.find((c) => c.id === id) || {}).cityName || '';
  const byCity = (list, q) => list.filter((x) => !q.cityId || x.cityId === q.cityId);
  const names = api.state.names = api.state.names || {};
  names[2] = Object.assign(names[2] || {}, ...colleges.map((c) => ({ [c.id]: { chinaName: c.chinaName, westName: c.westName } })));
  names[3] = Object.assign(names[3] || {}, ...d.schools.map((s) => ({ [s.schoolId]: { chinaName: s.chinaTitle, westName: s.westTitle, cityName: city(s.cityId) } })));
  names[4] = Object.assign(names[4] || {}, ...majors.map(({ m, c }) => ({ [m.id]: { chinaName: m.chinaName, westName: m.westName, collegeName: c.chinaName, collegeId: c.id } })));
  const image = (kind, x) => kind + '/' + (x.schoolId || x.id) + '.jpg';

  api.get('/sys/city.json', (q) => {
    const used = q.type === '1' ? colleges : d.schools;
    return { sysCityList: d.cities.filter((c) => used.some((x) => x.cityId === c.id)) };
  });

  api.get('/study/school_list.json', (q) => {
    const list = byCity(d.schools, q);
    return { total: list.length, list: api.page(list, q.pageIndex, q.pageSize).map((s) => ({ schoolId: s.schoolId, chinaTitle: s.chinaTitle,
      westTitle: s.westTitle, listImage: image('school', s), cityName: city(s.cityId),
      isCollection: collections(3, s.schoolId, q).mine ? '1' : '0',
      readNumber: String(api.reads(3, s.schoolId)), zanNumber: String(api.likes(3, s.schoolId)) })) };
  });

  api.get('/study/school_details.json', (q) => {
    const s = d.schools.find((x) => x.schoolId === q.schoolId);
    if (!s) return api.fail('学校不存在');
    const c = collections(3, s.schoolId, q);
    return { id: s.schoolId, chinaTitle: s.chinaTitle, westTitle: s.westTitle, listImage: image('school', s),
      cityName: city(s.cityId), summary: s.summary, isZan: api.liked(3, s.schoolId, q) ? 1 : 0,
      zanNumber: api.likes(3, s.schoolId), isCollection: c.mine ? 1 : 0, collectionNumber: c.count,
      dormPojoList: s.dorms.map((x, i) => Object.assign({ id: String(i + 1) }, x)), coursesPojoList: s.courses,
      pricePojoList: s.prices, imageList: s.images.map((u, i) => ({ id: String(i + 1), imageUrl: u })) };
  });

  api.get('/study/college_list.json', (q) => {
    const list = byCity(colleges, q);
    return { total: list.length, collegePojoList: api.page(list, q.pageIndex, q.pageSize).map((c) => ({ id: c.id, chinaName: c.chinaName,
      westName: c.westName, listImage: image('college', c), indexUrl: c.indexUrl,
      isCollection: collections(2, c.id, q).mine ? '1' : '0',
      readNumber: String(api.reads(2, c.id)), zanNumber: String(api.likes(2, c.id)) })) };
  });

  api.get('/study/college_details.json', (q) => {
    const c = colleges.find((x) => x.id === q.collegeId);
    if (!c) return api.fail('院校不存在');
    const col = collections(2, c.id, q);
    return { id: c.id, chinaName: c.chinaName, westName: c.westName, phone: c.phone, email: c.email, fax: c.fax,
      address: c.address, indexUrl: c.indexUrl, star: c.star, type: c.type, code: c.code, summary: c.summary,
      cityName: city(c.cityId), listImage: image('college', c), isZan: api.liked(2, c.id, q) ? 1 : 0,
      zanNumber: api.likes(2, c.id), isCollection: col.mine ? 1 : 0, collectionNumber: col.count,
      imageList: c.images.map((u, i) => ({ id: String(i + 1), imageUrl: u, sort: String(i) })),
      collegeDegreePojo: c.degrees.map((g) => ({ id: g.id, collegeId: c.id, degreeName: g.degreeName, westName: g.westName,
        majorPojoList: g.majors.map((m) => ({ id: m.id, chinaName: m.chinaName, westName: m.westName, code: m.code })) })) };
  });

  api.get('/study/major_details.json', (q) => {
    const found = majors.find((x) => x.m.id === q.majorId);
    if (!found) return api.fail('专业不存在');
    const { m, g, c } = found;
    const [basics, bligatory, elective, internships, paper] = m.scores;
    return { id: m.id, title: m.chinaName, westTitle: m.westName, degreeName: g.degreeName, degreeWestName: g.westName,
      fieldName: m.fieldName, fieldWestName: m.fieldWestName, degreeCode: m.code, degreeWestCode: m.code,
      basicsScore: String(basics), bligatoryScore: String(bligatory), electiveScore: String(elective),
      internshipsScore: String(internships), paperScore: String(paper), totalPoints: String(m.scores.reduce((a, b) => a + b, 0)),
      collegeId: c.id, isCollection: collections(4, m.id, q).mine ? 1 : 0 };
  });

  // Both forms need a user, a name and an 11-digit phone.
  const form = (q) => {
    if (!api.user(q)) return '请先登录';
    if (!(q.name || '').trim()) return '姓名为空';
    if (!/^\d{11}$/.test(q.mobile || '')) return '手机号格式不正确';
    return null;
  };

  api.get('/study/consult.json', (q) => {
    const err = form(q);
    if (err) return api.fail(err);
    const consult = { userCode: q.userCode, consultType: q.consultType, name: q.name, mobile: q.mobile,
      consultSchool: q.consultSchool, createTime: api.now() };
    api.state.consults.push(consult);
    api.log('consult', JSON.stringify(consult));
    return {};
  });

  // From a school's screen (mobile, schoolId, name) or from home (the full form, schoolName when no school was picked).
  api.get('/study/apply.json', (q) => {
    const err = form(q);
    if (err) return api.fail(err);
    const s = d.schools.find((x) => x.schoolId === q.schoolId);
    if (!s && !q.schoolName) return api.fail('请选择学校');
    const apply = Object.assign({}, q, { id: 1001 + api.state.applications.length, chinaName: s ? s.chinaTitle : q.schoolName,
      westName: s ? s.westTitle : '', cityName: s ? city(s.cityId) : '',
      createTime: api.now(), applyState: '未处理' });
    api.state.applications.push(apply); // ids from 1001, clear of the rows "My applications" starts with
    api.log('apply', JSON.stringify(apply));
    return {};
  });
};
