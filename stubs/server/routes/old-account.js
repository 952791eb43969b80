// Older screens (com.dordador), account part: log in, register, forgotten password, password, profile, and
// the "更多" screen's lists (my applications, my favourites). Answers are {errCode, data} as json.php gives.
// A user's first log-in hands out a rand_code, which later log-ins return (the app's silent log-in keeps the
// stored one); later requests carry default_val = {"source":"2","rand_code","userid"},
// checked by api.session (errCode 100 when it doesn't match). SMS codes are not sent: they are logged.
module.exports = (api) => {
  const seed = api.data('old-account');
  const st = api.state;
  st.codes = st.codes || {};
  // Shared with the study-abroad acts: applications {userid, zhuanye_id, title, en_title, addtime, shenhe_time}
  // and followed universities {userid, id, title, logo}; the data file holds the earlier ones.
  st.oldApplications = (st.oldApplications || []).concat(seed.applications);
  st.follows = (st.follows || []).concat(seed.follows);
  const ok = (data) => (data === undefined ? { errCode: 0 } : { errCode: 0, data });
  const no = (errCode, msg) => ({ errCode, msg });

  api.session = (q) => {
    let dv = {};
    try { dv = JSON.parse(q.default_val || '{}'); } catch (e) { /* not JSON: no session */ }
    return api.users.find((u) => u.rand_code && String(u.id) === String(dv.userid) && u.rand_code === dv.rand_code);
  };
  const codeOk = (q) => q.send_code && st.codes[q.send_tel] === q.send_code;
  const byPhone = (tel) => api.users.find((u) => u.tel === tel || u.userName === tel);

  api.act('sub_login', (q) => {
    const u = api.users.find((x) => x.userName === q.username);
    if (!u || u.password !== q.password) return no(1, '用户名或密码错误');
    u.rand_code = u.rand_code || Math.random().toString(36).slice(2, 12);
    // Progress that add_xuexi_per stored for this user (rows, or objects/arrays of rows, keyed as that act likes).
    const rows = [].concat(...Object.values(st.progress || {}).map((v) => (Array.isArray(v) ? v : [v])))
      .filter((r) => r && String(r.member_id) === String(u.id));
    const xuexi = rows.map((r, i) => ({ id: String(r.id || i + 1), userid: String(u.id), sortid: '0', title: '',
      title_style: '', thumb: '', addtime: String(r.addtime || ''), isshow: '1', member_id: String(u.id),
      big_class_id: +r.big_class_id, middle_class_id: +r.middle_class_id, types: +r.types, per: +r.per,
      per_num: String(r.per_num || r.pet_num || '') }));
    return ok({ id: String(u.id), rand_code: u.rand_code, xuexi });
  });

  api.act('get_VerCode', (q) => {
    if (!/^1[358]\d{9}$/.test(q.send_tel || '')) return no(1, '手机号格式不正确');
    st.codes[q.send_tel] = String(Math.floor(100000 + Math.random() * 900000));
    api.log('SMS', q.send_tel, 'code', st.codes[q.send_tel]);
    return ok();
  });

  api.act('sub_reg', (q) => {
    if (!q.username || !q.password) return no(1, '请填写用户名和密码');
    if (!codeOk(q)) return no(2, '验证码错误');
    if (api.users.some((u) => u.userName === q.username)) return no(3, '用户名已存在');
    if (byPhone(q.send_tel)) return no(4, '手机号已注册');
    const id = Math.max(0, ...api.users.map((u) => u.id)) + 1;
    api.users.push({ id, userCode: 'U' + String(id).padStart(4, '0'), userName: q.username, password: q.password,
      nickname: q.nickname || '', tel: q.send_tel, email: q.email || '', yaoqingren: q.yaoqingren || '',
      realname: '', qq: '', weixin: '', birthday: '' });
    delete st.codes[q.send_tel];
    return ok();
  });

  api.act('find_password', (q) => {
    const u = byPhone(q.send_tel);
    if (!u) return no(1, '该手机号未注册');
    if (!codeOk(q)) return no(2, '验证码错误');
    if (!q.new_password) return no(3, '请输入新密码');
    u.password = q.new_password;
    delete st.codes[q.send_tel];
    return ok();
  });

  api.act('mod_password', (q) => {
    const u = api.session(q);
    if (!u) return no(100, '请先登录');
    if (u.password !== q.password) return no(1, '原始密码错误');
    u.password = q.new_password;
    return ok();
  });

  api.act('sub_new_tel', (q) => {
    const u = api.session(q);
    if (!u) return no(100, '请先登录');
    if (!codeOk(q)) return no(2, '验证码错误');
    Object.assign(u, { tel: q.send_tel, userName: q.username || u.userName, nickname: q.nickname || '' });
    u.rand_code = Math.random().toString(36).slice(2, 12);
    return { errCode: 0, rand_code: u.rand_code };
  });

  api.act('get_me', (q) => {
    const u = api.session(q);
    if (!u) return no(100, '请先登录');
    return ok({ realname: u.realname || '', birthday: u.birthday || '', email: u.email || '', qq: u.qq || '',
      weixin: u.weixin || '', pin: u.headImage || '', title: u.nickname || u.userName });
  });

  api.act('mod_ziliao_sub', (q) => {
    const u = api.session(q);
    if (!u) return no(100, '请先登录');
    for (const k of ['realname', 'birthday', 'weixin', 'qq', 'email']) if (q[k] !== undefined) u[k] = q[k];
    return ok();
  });

  const mine = (list, q) => {
    const u = api.session(q);
    return u ? ok(list.filter((x) => String(x.userid) === String(u.id))) : no(100, '请先登录');
  };
  api.act('get_shenqing', (q) => mine(st.oldApplications, q));
  api.act('get_follow', (q) => mine(st.follows, q));
};
