// Accounts and "我的": verification codes, register, password reset, feedback, my applications,
// collections (shared: api.state.collections[userCode][collectionType] = [{ id, createTime }], newest last;
// the home, school and search modules read it) and the version check. Applications sent from the apply
// screens are read from api.state.applications ([{ id, userCode, schoolId, westName?, cityName?, createTime }]).
module.exports = (api) => {
  const data = api.data('mine');
  api.users.push(...data.users);
  const codes = {};
  const feedback = api.state.feedback = [];
  const collections = api.state.collections = api.state.collections || {};
  api.state.applications = api.state.applications || [];
  const phoneOk = (p) => /^\d{11}$/.test(p || '');
  const pswOk = (p) => (p || '').length >= 6 && (p || '').length <= 20;
  const listOf = (user, type) => ((collections[user] = collections[user] || {})[type] = collections[user][type] || []);
  for (const c of data.collections) listOf(c.userCode, c.collectionType).push({ id: c.id, createTime: c.createTime });
  // An item of another area by id: the names the home and school modules put in api.state.names[type][id].
  const named = (type, id) => ((api.state.names || {})[type] || {})[id] || { title: '#' + id, chinaName: '#' + id, westName: '#' + id };
  // A code is made on request and "sent" by printing it to the log; it is used up once it has worked.
  const checkCode = (mobile, code) => codes[mobile] && codes[mobile] === code;

  api.get('/sys/mobile_send.json', (q) => {
    if (!phoneOk(q.mobile)) return api.fail('请输入正确的手机号');
    codes[q.mobile] = String(100000 + Math.floor(Math.random() * 900000));
    api.log('SMS code for', q.mobile + ':', codes[q.mobile]);
    return {};
  });

  api.get('/sys/register.json', (q) => {
    if (!phoneOk(q.userName)) return api.fail('请输入正确的手机号');
    if (api.users.some((u) => u.userName === q.userName)) return api.fail('该手机号已注册');
    if (!checkCode(q.userName, q.validateCode)) return api.fail('验证码错误');
    if (!pswOk(q.password)) return api.fail('密码长度为6-20位');
    delete codes[q.userName];
    const id = Math.max(0, ...api.users.map((u) => u.id)) + 1;
    const user = { id, userCode: 'U' + String(id).padStart(4, '0'), userName: q.userName, password: q.password, headImage: '' };
    api.users.push(user);
    return { userCode: user.userCode, headImage: user.headImage };
  });

  api.get('/sys/update_password.json', (q) => {
    const user = api.users.find((u) => u.userName === q.userName);
    if (!user) return api.fail('该手机号未注册');
    if (!checkCode(q.userName, q.validateCode)) return api.fail('验证码错误');
    if (!pswOk(q.newPsd)) return api.fail('密码长度为6-20位');
    if (q.newPsd !== q.newPsdAgin) return api.fail('两次密码输入不一致');
    delete codes[q.userName];
    user.password = q.newPsd;
    return { newPsd: q.newPsd };
  });

  api.get('/user/feedback.json', (q) => {
    if (!q.title || !q.content || !q.ext1) return api.fail('主题、内容和联系方式不能为空');
    feedback.push({ userCode: q.userCode || '', title: q.title, content: q.content, contact: q.ext1, createTime: api.now() });
    return {};
  });

  api.get('/user/apply_list.json', (q) => {
    if (!api.user(q)) return api.fail('请先登录');
    const mine = data.applications.concat(api.state.applications).filter((a) => a.userCode === q.userCode);
    const schoolList = mine.map((a) => {
      const s = named(3, a.schoolId);
      return { id: a.id, chinaName: a.chinaName || s.chinaName, westName: a.westName || s.westName, cityName: a.cityName || s.cityName,
        createTime: a.createTime, applyState: a.applyState || '待处理' };
    }).reverse();
    return { total: schoolList.length, schoolList };
  });

  api.get('/user/collection.json', (q) => {
    if (!api.user(q)) return api.fail('请先登录');
    const type = Number(q.collectionType);
    if (!(type >= 1 && type <= 4) || !q.relevanceId) return api.fail('参数错误');
    const list = listOf(q.userCode, type);
    const at = list.findIndex((c) => c.id === String(q.relevanceId));
    if (q.isCollection === '1' && at < 0) list.push({ id: String(q.relevanceId), createTime: api.now() });
    if (q.isCollection === '0' && at >= 0) list.splice(at, 1);
    return {};
  });

  api.get('/user/collection_list.json', (q) => {
    if (!api.user(q)) return api.fail('请先登录');
    const rows = (type, fields) => listOf(q.userCode, type).slice().reverse().map((c) => {
      const n = named(type, c.id);
      const row = { id: type === 1 ? Number(c.id) : c.id, createTime: c.createTime };
      for (const f of fields) row[f] = n[f];
      return row;
    });
    return { collectionPojo: {
      informationList: rows(1, ['title']),
      collegeList: rows(2, ['chinaName', 'westName']),
      schoolList: rows(3, ['chinaName', 'westName', 'cityName']),
      majorList: rows(4, ['chinaName', 'westName', 'collegeName', 'collegeId']),
    } };
  });

  api.get('/sys/version.json', () => data.version);
};
