// The "语言" tab: the course map (levels, units), a unit's words, grammar, dialogue and video, the study
// records and the progress computed from them. Records are kept per user in api.state.records
// ({problemId, isCorrec, time}; isCorrec 0 right or seen, 1 wrong), which practice (practice.js) shares.
// api.state.problems lists every recordable problem by id ({unitId, problemType}); practice may add its own.
module.exports = (api) => {
  const d = api.data('course');
  const problems = api.state.problems = api.state.problems || {};
  const modules = { 1: d.words, 2: d.dialogues, 3: d.videos, 5: d.grammarImages.concat(d.grammarAudios) };
  for (const [type, list] of Object.entries(modules)) {
    for (const p of list) problems[p.problemId] = { unitId: p.unitId, problemType: Number(type) };
  }
  api.state.records = api.state.records || {};
  // A logged-out user's records are kept for the device.
  const key = (q) => { const u = api.user(q); return u ? u.userCode : 'device:' + (q.mac || ''); };
  const records = (q) => api.state.records[key(q)] || (api.state.records[key(q)] = []);
  const seen = (q) => new Set(records(q).map((r) => r.problemId));
  const ids = (test) => Object.keys(problems).map(Number).filter((id) => test(problems[id]));
  const ratio = (list, done) => (list.length ? list.filter((id) => done.has(id)).length / list.length : 0).toFixed(2);
  const units = d.levels.flatMap((l) => l.units.map((u) => Object.assign({ levelId: l.id }, u)));

  // A unit's studyProcess is the number of its modules (of five) whose problems were all studied.
  api.get('/study/level.json', (q) => {
    const done = seen(q);
    return { levelPojoList: d.levels.map((l) => ({
      id: String(l.id), levelName: l.levelName,
      studyProcess: ratio(ids((p) => units.some((u) => u.id === p.unitId && u.levelId === l.id)), done),
      unitPojoList: l.units.map((u) => ({
        id: String(u.id), levelId: String(l.id), unitName: u.unitName,
        icon1: u.icon + '_1.png', icon2: u.icon + '_2.png', icon3: u.icon + '_3.png',
        studyProcess: String([1, 2, 3, 4, 5].filter((t) => {
          const list = ids((p) => p.unitId === u.id && p.problemType === t);
          return list.length && list.every((id) => done.has(id));
        }).length),
      })),
    })) };
  });

  const unitOf = (q) => units.find((u) => u.id === Number(q.unitId));
  const inUnit = (name, list) => (q) => (unitOf(q) ? { [name]: list.filter((p) => p.unitId === Number(q.unitId)) } : api.fail('单元不存在'));
  api.get('/study/unit/words.json', inUnit('wordPojoList', d.words));
  api.get('/study/unit/dialogue.json', inUnit('dialoguePojoList', d.dialogues));
  api.get('/study/unit/video.json', inUnit('videoPojoList', d.videos));
  api.get('/study/unit/grammar.json', (q) => (unitOf(q) ? {
    grammarImagePojoList: d.grammarImages.filter((p) => p.unitId === Number(q.unitId)),
    grammarAudioPojoList: d.grammarAudios.filter((p) => p.unitId === Number(q.unitId)),
  } : api.fail('单元不存在')));

  api.get('/study/unit/records_problem.json', (q) => {
    const problemId = Number(q.problemId);
    if (!Number.isInteger(problemId) || problemId <= 0 || !['0', '1'].includes(q.isCorrec)) return api.fail('参数错误');
    records(q).push({ problemId, isCorrec: Number(q.isCorrec), time: Date.now() });
    return {};
  });

  // Per module type, the share of its problems this user has studied.
  api.get('/study/unit/studyprocess.json', (q) => {
    const done = seen(q);
    return { templateTypeList: [1, 2, 3, 4, 5].map((t) => ({ problemType: t, studyProcess: ratio(ids((p) => p.problemType === t), done) })) };
  });
};
