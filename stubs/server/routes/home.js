// Home and 西游 tabs: banners, the article lists of each channel (1 news, 2 西游, 3 comics, 4 study-abroad
// tips) and an article's detail; the schools to apply to from home (schools.js takes the application). Likes and reads of
// anything (likesType/readType 1 article, 2 college, 3 language school) are counted here per type and
// relevanceId; other routes read them through api.likes/api.liked/api.reads. Articles are collected through
// user/collection.json into api.state.collections (mine.js's); their titles go to api.state.names[1] for the
// collection list.
module.exports = (api) => {
  const d = api.data('home');
  const likes = {}; // 'type:id' -> Set of who liked
  const reads = {}; // 'type:id' -> count
  const names = api.state.names = api.state.names || {};
  names[1] = names[1] || {};
  for (const i of d.infomation) names[1][i.infoId] = { title: i.title };
  // Likes come from users and from devices not logged in alike.
  const who = (q) => q.userCode || q.app_key || q.mac || 'guest';
  const likers = (type, id) => likes[type + ':' + id] || (likes[type + ':' + id] = new Set());
  api.likes = (type, id) => likers(type, id).size;
  api.liked = (type, id, q) => likers(type, id).has(who(q));
  api.reads = (type, id) => reads[type + ':' + id] || 0;
  // How many users collected an article, and whether the asking user did (api.state.collections[user][type]).
  const collected = (id, q) => {
    const all = api.state.collections || {};
    const has = (user) => ((all[user] || {})[1] || []).some((c) => c.id === String(id));
    return { count: Object.keys(all).filter(has).length, mine: !!q.userCode && has(q.userCode) };
  };

  const row = (i, q) => ({ infoId: i.infoId, title: i.title, subTitle: i.subTitle, westTitle: i.westTitle, image: i.image,
    createTime: i.createTime, readNumber: api.reads(1, i.infoId), collectNumber: collected(i.infoId, q).count });
  const channel = (id) => d.infomation.filter((i) => i.channelId === Number(id));

  api.get('/sys/bannel', () => ({ bannerList: d.banners }));
  api.get('/sys/index.json', (q) => {
    const news = channel(1);
    return { total: news.length, channelList: d.channels, infomationList: api.page(news, q.pageIndex, q.pageSize).map((i) => row(i, q)) };
  });
  api.get('/sys/infomation/list.json', (q) => {
    const list = channel(q.channelId);
    return { total: list.length, infomationList: api.page(list, q.pageIndex, q.pageSize).map((i) => row(i, q)) };
  });
  api.get('/sys/xiyou.json', (q) => {
    const list = channel(d.xiyouChannelId);
    return { total: list.length, channelList: d.xiyouChannels, infomationList: list.map((i) => row(i, q)) };
  });
  api.get('/sys/infomation.json', (q) => {
    const i = d.infomation.find((x) => x.infoId === Number(q.infoId));
    if (!i) return api.fail('资讯不存在');
    const c = collected(i.infoId, q);
    return { advInfomationPojo: Object.assign({}, i, { infoType: String(i.channelId), infoImage: i.image,
      url: 'http://app.news-portal.example/wap/#!/news/' + i.infoId, isZan: api.liked(1, i.infoId, q) ? 1 : 0,
      zanNumber: api.likes(1, i.infoId), isCollection: c.mine ? 1 : 0, collectNumber: c.count }) };
  });

  api.get('/user/likes.json', (q) => {
    if (!q.relevanceId || !q.likesType) return api.fail('参数错误');
    const set = likers(q.likesType, q.relevanceId);
    if (set.has(who(q))) return api.fail('您已经赞过了');
    set.add(who(q));
    return {};
  });
  api.get('/user/read.json', (q) => {
    if (!q.relevanceId || !q.readType) return api.fail('参数错误');
    const k = q.readType + ':' + q.relevanceId;
    reads[k] = (reads[k] || 0) + 1;
    return {};
  });

  api.get('/study/apply/language_school.json', () =>
    ({ list: d.schools.map((s) => ({ schoolId: s.schoolId, chinaTitle: s.chinaTitle, westTitle: s.westTitle })) }));
};
