// Older screens, study-abroad part and city guide (json.php acts): the majors search, majors and
// universities, applying for a major (sq_zy) or through the direct application form (reg_img,
// lx_sq_sub), following a university (new_follow), universities by region, and the city guide's
// cities, places and place details. Applications and follows go into api.state.oldApplications /
// api.state.follows, the lists the account part's "my applications" / "my favourites" read.
module.exports = (api) => {
  const d = api.data('old-abroad');
  const img = 'http://image.example/';
  const st = api.state;
  st.images = st.images || {};
  st.oldApplications = st.oldApplications || [];
  st.follows = st.follows || [];
  // The columns every row of the old admin tables carries.
  const row = (id, title, extra) => Object.assign({ id: String(id), userid: '1', sortid: String(id), title,
    title_style: '', thumb: '', addtime: '2016-03-01 10:00:00', isshow: '1' }, extra);
  const now = () => new Date().toISOString().slice(0, 19).replace('T', ' ');
  // The logged-in user of default_val {"source","rand_code","userid"}; the rand_code must match once a log in handed one out.
  const who = (q) => {
    let dv = {};
    try { dv = JSON.parse(q.default_val || '{}'); } catch (e) { /* no session */ }
    return api.users.find((u) => String(u.id) === String(dv.userid) && (!u.rand_code || u.rand_code === dv.rand_code));
  };

  const colleges = d.colleges.map((c) => Object.assign({}, c, { logo: img + 'daxue/logo' + c.id + '.png',
    images: Array.from({ length: c.images }, (x, i) => img + 'daxue/' + c.id + '_' + (i + 1) + '.jpg') }));
  const college = (id) => colleges.find((c) => c.id === String(id));
  const majors = d.majors.map(([id, college_id, lingyu_id, xuewei_id, title, en_title, buzhang, s]) => row(id, title, {
    en_title, college_id, lingyu_id, xuewei_id, buzhang, score_jiaoyu: String(s[0]), score_bixiu: String(s[1]),
    score_xuanxiu: String(s[2]), score_shixi: String(s[3]), score_lunwen: String(s[4]), zongfen: String(s.reduce((a, b) => a + b, 0)),
    bianhao: 'ZY' + id.padStart(4, '0'), daima: college_id.padStart(3, '0') + lingyu_id + xuewei_id + id.padStart(3, '0') }));
  const major = (id) => majors.find((m) => m.id === String(id));
  const small = (c) => ({ id: c.id, logo: c.logo, title: c.title });

  api.act('href_search', () => ({ lingyu: d.lingyu.map(([id, title]) => ({ id, title })),
    xuewei: d.xuewei.map(([id, title]) => ({ id, title })) }));

  // Majors whose Chinese or Spanish title holds the key, in the subject area and degree chosen ("0": any).
  api.act('dx_search', (q) => {
    const key = (q.key || '').trim().toLowerCase();
    const found = majors.filter((m) => (q.xueke === '0' || m.lingyu_id === q.xueke) && (q.xuewei === '0' || m.xuewei_id === q.xuewei)
      && key && (m.title.toLowerCase().includes(key) || m.en_title.toLowerCase().includes(key)));
    return { errCode: 0, row_zy_title: [...new Set(found.map((m) => m.title))].map((title) => ({ title })),
      row_zy: found.map((m) => ({ id: m.id, college_id: m.college_id, data: small(college(m.college_id)) })) };
  });

  api.act('zy_text', (q) => {
    const m = major(q.id);
    if (!m) return { errCode: 1, errMsg: '专业不存在' };
    const [, title, en_title] = d.xuewei.find((x) => x[0] === m.xuewei_id);
    return { errCode: 0, xuewei: { title, en_title }, row_c: small(college(m.college_id)), row_zy: m };
  });

  // An application for a major, once per user and major, listed by "my applications" until it is reviewed.
  api.act('sq_zy', (q) => {
    const u = who(q);
    const m = major(q.id);
    if (!u) return { errCode: 100, errMsg: '请先登录' };
    if (!m) return { errCode: 1, errMsg: '专业不存在' };
    if (st.oldApplications.some((a) => a.userid === String(u.id) && a.zhuanye_id === m.id)) return { errCode: 2, errMsg: '已经申请过该专业' };
    st.oldApplications.push({ userid: String(u.id), zhuanye_id: m.id, title: m.title, en_title: m.en_title, addtime: now(), shenhe_time: '' });
    return { errCode: 0, errMsg: '' };
  });

  api.act('lx_daxue_text_content', (q) => {
    const c = college(q.id);
    if (!c) return { errCode: 1, errMsg: '大学不存在' };
    const data = row(c.id, c.title, Object.assign({}, c, { city_id: c.region,
      bianhao: 'DX' + c.id.padStart(4, '0'), row_zy: majors.filter((m) => m.college_id === c.id).map((m) => ({ bianhao: m.bianhao, id: m.id, en_title: m.en_title })) }));
    delete data.region;
    return { errCode: 0, data };
  });

  api.act('new_follow', (q) => {
    const u = who(q);
    const c = college(q.id);
    if (!u) return { errCode: 100, errMsg: '请先登录' };
    if (!c) return { errCode: 1, errMsg: '大学不存在' };
    if (!st.follows.some((f) => f.userid === String(u.id) && f.id === c.id)) st.follows.push(Object.assign({ userid: String(u.id) }, small(c)));
    return { errCode: 0, errMsg: '' };
  });

  // Universities by region; each region's list goes as data.
  api.act('lx_daxue', () => ({ errCode: 0, data: d.regions.map(([id, title]) => ({ id, title,
    data: colleges.filter((c) => c.region === id).map(small) })) }));

  // The form's photo: Base64 JPEG in pin, kept here; the reference goes back in data.
  api.act('reg_img', (q) => {
    const bytes = Buffer.from(q.pin || '', 'base64');
    if (bytes.length < 4 || bytes[0] !== 0xff || bytes[1] !== 0xd8) return { errCode: 1, errMsg: '图片格式不正确' };
    const ref = img + 'upload/sq/' + (Object.keys(st.images).length + 1) + '.jpg';
    st.images[ref] = bytes;
    return { errCode: 0, data: ref };
  });

  // The direct application form. It names no account: it is the applicant's whose phone number (or user name) is tel.
  api.act('lx_sq_sub', (q) => {
    const missing = ['title', 'birthday', 'address', 'ID_card', 'tel', 'email', 'address_send'].find((k) => !(q[k] || '').trim());
    if (missing) return { errCode: 1, errMsg: '申请表未填写完整：' + missing };
    if (!st.images[q.image]) return { errCode: 2, errMsg: '请上传身份证或护照照片' };
    const kind = d.zhitongche[q.radio_kecheng];
    if (!kind) return { errCode: 3, errMsg: '请选择申请项目' };
    const u = api.users.find((x) => x.tel === q.tel || x.userName === q.tel);
    const choice = kind[2][parseInt(q[kind[1]], 10)] || '';
    st.oldApplications.push(Object.assign({}, q, { act: undefined, userid: u ? String(u.id) : '', zhuanye_id: q[kind[1]] || '',
      title: kind[0] + (choice && '：' + choice), en_title: '', addtime: now(), shenhe_time: '' }));
    return { errCode: 0, errMsg: '' };
  });

  // City guide: cities, the places of a city in one class (1 shopping, 2 food, 3 hotel, 4 leisure), a place.
  const place = (p) => Object.assign({ score: '', price: '', tese: '', price_note: '', menpiao: '', fangjian: '', taofang: '' },
    row(p.id, p.title, p), { class_name: d.classes[p.class_id], image: img + 'mixi/' + p.id + '.jpg', map: img + 'mixi/map' + p.id + '.png',
      images: Array.from({ length: p.images }, (x, i) => img + 'mixi/' + p.id + '_' + (i + 1) + '.jpg') });
  api.act('mx_city', () => ({ errCode: 0, data: d.cities.map(([id, title]) => ({ id, title })) }));
  api.act('mx_list', (q) => ({ errCode: 0, data: d.places.filter((p) => p.city_id === q.id && p.class_id === q.class_id)
    .map((p) => ({ id: p.id, image: img + 'mixi/' + p.id + '.jpg', title: p.title })) }));
  api.act('mx_text', (q) => {
    const p = d.places.find((x) => x.id === q.id);
    return p ? { errCode: 0, data: place(p) } : { errCode: 1, errMsg: '地点不存在' };
  });
};
