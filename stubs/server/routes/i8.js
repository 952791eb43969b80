// Practice of a unit (its seven exercise templates), the answers recorded, and the wrong-answer list
// computed from them: the questions a user last answered wrong, grouped per level.
module.exports = (api) => {
  const units = api.data('i8').units;
  const problems = {};
  for (const u of units) for (const p of u.problems) {
    for (const [i, s] of p.sentenceList.entries()) Object.assign(s, { id: s.id || i + 1, problemId: p.problemId });
    problems[p.problemId] = Object.assign(p, { unit: u });
  }
  const LISTS = [, 'radioList', 'pairingPojoList', 'selectTranslateList', 'audioTranslateList',
    'audioSupplySentenceList', 'audioGroupSentenceList', 'readList'];
  const plain = (p) => { const { unit, ...q } = p; return q; };
  const who = (q) => q.userCode || 'guest';

  // Answers of every study module (0 right, 1 wrong), per user in order; the course map's module may
  // have set this up already.
  if (!api.state.records) {
    api.state.records = {};
    api.get('/study/unit/records_problem.json', (q) => {
      if (!q.problemId) return api.fail('缺少题目');
      (api.state.records[who(q)] = api.state.records[who(q)] || []).push(
        { problemId: Number(q.problemId), isCorrec: Number(q.isCorrec), time: new Date() });
      return {};
    });
  }

  api.get('/study/unit/praxis.json', (q) => {
    const unit = units.find((u) => String(u.unitId) === q.unitId);
    const out = {};
    for (const p of unit ? unit.problems : []) (out[LISTS[p.templateId]] = out[LISTS[p.templateId]] || []).push(plain(p));
    return out;
  });

  api.get('/study/unit/my_error_problem.json', (q) => {
    const last = {};
    const recs = api.state.records[who(q)] || [];
    for (const r of Array.isArray(recs) ? recs : Object.entries(recs).map(([problemId, isCorrec]) => ({ problemId, isCorrec }))) {
      if (problems[r.problemId]) last[r.problemId] = r;
    }
    const levels = {};
    for (const r of Object.values(last).filter((r) => Number(r.isCorrec) === 1)) {
      const p = problems[r.problemId];
      const t = r.time ? r.time.toISOString().slice(0, 16).replace('T', ' ') : '';
      (levels[p.unit.levelId] = levels[p.unit.levelId] || []).push({ id: p.problemId, levelId: p.unit.levelId,
        unitName: p.unit.unitName, templateId: p.templateId, problemName: p.problemName || '',
        studyDesc: p.problemName || p.chinaText || p.chinaName, createTime: t });
    }
    const errorList = Object.keys(levels).sort((a, b) => a - b).map((l) =>
      ({ recordSize: String(levels[l].length), levelId: l, studyErrorProblemList: levels[l] }));
    return { errorCount: String(errorList.reduce((n, g) => n + g.studyErrorProblemList.length, 0)), errorList };
  });

  api.get('/study/unit/error_problem_details.json', (q) => {
    const p = problems[q.problemId];
    return p ? plain(p) : api.fail('没有找到该题');
  });
};
