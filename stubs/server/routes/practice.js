// Practice of a unit (its seven exercise templates) and the wrong-answer list computed from the answers
// recorded: the questions a user last answered wrong, grouped per level. The course map's module (course.js)
// keeps the records (api.state.records) and the recordable problems (api.state.problems).
module.exports = (api) => {
  const units = api.data('practice').units;
  const questions = {};
  const problems = api.state.problems = api.state.problems || {};
  for (const u of units) for (const p of u.problems) {
    for (const [i, s] of p.sentenceList.entries()) Object.assign(s, { id: s.id || i + 1, problemId: p.problemId });
    questions[p.problemId] = Object.assign(p, { unit: u });
    problems[p.problemId] = { unitId: u.unitId, problemType: 4 };
  }
  const LISTS = [, 'radioList', 'pairingPojoList', 'selectTranslateList', 'audioTranslateList',
    'audioSupplySentenceList', 'audioGroupSentenceList', 'readList'];
  const plain = (p) => { const { unit, ...q } = p; return q; };
  const key = (q) => { const u = api.user(q); return u ? u.userCode : 'device:' + (q.mac || ''); };

  api.get('/study/unit/praxis.json', (q) => {
    const unit = units.find((u) => String(u.unitId) === q.unitId);
    const out = {};
    for (const p of unit ? unit.problems : []) (out[LISTS[p.templateId]] = out[LISTS[p.templateId]] || []).push(plain(p));
    return out;
  });

  api.get('/study/unit/my_error_problem.json', (q) => {
    const last = {};
    for (const r of api.state.records[key(q)] || []) if (questions[r.problemId]) last[r.problemId] = r;
    const levels = {};
    for (const r of Object.values(last).filter((r) => r.isCorrec === 1)) {
      const p = questions[r.problemId];
      (levels[p.unit.levelId] = levels[p.unit.levelId] || []).push({ id: p.problemId, levelId: p.unit.levelId,
        unitName: p.unit.unitName, templateId: p.templateId, problemName: p.problemName || '',
        studyDesc: p.problemName || p.chinaText || p.chinaName,
        createTime: new Date(r.time).toISOString().slice(0, 16).replace('T', ' ') });
    }
    const errorList = Object.keys(levels).sort((a, b) => a - b).map((l) =>
      ({ recordSize: String(levels[l].length), levelId: l, studyErrorProblemList: levels[l] }));
    return { errorCount: String(errorList.reduce((n, g) => n + g.studyErrorProblemList.length, 0)), errorList };
  });

  api.get('/study/unit/error_problem_details.json', (q) => {
    const p = questions[q.problemId];
    return p ? plain(p) : api.fail('没有找到该题');
  });
};
