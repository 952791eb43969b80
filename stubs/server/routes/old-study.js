// Older screens, study part (json.php acts): units, vocabulary and grammar, dialogue, exercises,
// the language test, and the study progress each screen reports (kept per member for sub_login's
// data.xuexi).
module.exports = (api) => {
  const d = api.data('old-study');
  const media = 'http://media.example/xuexi/';
  const image = 'http://image.example/xuexi/';
  // The columns every row of the old admin tables carries.
  const row = (id, title, extra) => Object.assign({ id: String(id), userid: '1', sortid: String(id), title,
    title_style: '', thumb: '', addtime: '2016-03-01 10:00:00', isshow: '1' }, extra);
  const none = { errCode: 1, errMsg: '暂无内容', data: [] };
  const key = (q) => q.big_class + '-' + q.middle_class;

  api.act('xuexi_kc_list', (q) => {
    const titles = d.units[q.big_class];
    if (!titles) return none;
    const first = q.big_class === '1' ? 1 : 11;
    return { errCode: 0, data: titles.map((t, i) => row(first + i, 'Unit ' + (first + i) + ' ' + t,
      { images: image + 'unit' + (first + i) + '.png', big_class_id: q.big_class })) };
  });

  // type 1: the unit's words; type 2: its grammar pages (show_type "1" text with audio, "2" a picture).
  api.act('get_kc_cihui', (q) => {
    const k = key(q);
    const base = { big_class_id: q.big_class, middle_class_id: q.middle_class };
    if (q.type === '1' && d.words[k]) {
      return { errCode: 0, data: d.words[k].map(([es, zh], i) => Object.assign(row(i + 1, es, base), { en_title: es, cn_title: zh,
        audio_src: media + k + '/word' + (i + 1) + '.mp3', images: image + k + '/word' + (i + 1) + '.png', show_type: '1' })) };
    }
    if (q.type === '2' && d.grammar[k]) {
      return { errCode: 0, data: d.grammar[k].map(([show, es, zh], i) => Object.assign(row(i + 1, es, base), { en_title: es, cn_title: zh,
        audio_src: media + k + '/grammar' + (i + 1) + '.mp3', images: image + k + '/grammar' + (i + 1) + '.png', show_type: show })) };
    }
    return none;
  });

  api.act('get_kc_duihua', (q) => {
    const lines = d.dialogue[key(q)];
    if (!lines) return none;
    return { errCode: 0, data: row(1, lines[0][0], { titles: lines.map((l) => l[0]).join('\n'), select_val: lines.map((l) => l[1]).join('\n'),
      audio_src: media + key(q) + '/dialogue.mp3', audio_src_man: media + key(q) + '/dialogue_slow.mp3' }) };
  });

  api.act('get_ceshi', (q) => {
    const k = key(q);
    const items = d.exercises[k];
    if (!items) return none;
    return { errCode: 0, data: items.map((e, i) => {
      const out = row(i + 1, '练习' + (i + 1), { types: e.types, select_val: e.select_val.join('\n'), big_class: q.big_class,
        middle_class: q.middle_class, big_class_id: q.big_class, middle_class_id: q.middle_class });
      if (e.titles) out.titles = e.titles.join('\n');
      if (e.title_true) out.title_true = e.title_true;
      if (e.types === '4' || e.types === '5') {
        out.audio_src = media + k + '/ex' + (i + 1) + '.mp3';
        out.audio_src_man = media + k + '/ex' + (i + 1) + '_slow.mp3';
      }
      return out;
    }) };
  });

  // One page per item: its questions one a line in titles, the right option ("1"/"2") of each in select_val.
  api.act('get_yuyan', (q) => {
    const pages = d.tests[q.big_class];
    if (!pages) return none;
    return { errCode: 0, data: pages.map((p, i) => row(i + 1, '语言测试' + (i + 1), { big_class: q.big_class, big_class_id: q.big_class,
      types: '1', title_all: p.title_all, titles: p.questions.map((x) => x[0]).join('\n'), select_val: p.questions.map((x) => x[1]).join('\n') })) };
  });

  // Progress of one module of a unit (types 1 words, 2 grammar, 4 dialogue, 5 exercises); the best value stays.
  // The screens send the text form as pet_num.
  api.state.progress = api.state.progress || {};
  api.act('add_xuexi_per', (q) => {
    if (!api.users.some((u) => String(u.id) === String(q.member_id))) return { errCode: 1, errMsg: '请先登录' };
    const per = parseInt(q.per, 10);
    const entry = { member_id: String(q.member_id), big_class_id: parseInt(q.big_class_id, 10), middle_class_id: parseInt(q.middle_class_id, 10),
      types: parseInt(q.types, 10), per, per_num: q.per_num || q.pet_num || per + '%' };
    if ([entry.big_class_id, entry.middle_class_id, entry.types, per].some(isNaN) || per < 0 || per > 100) return { errCode: 1, errMsg: '参数错误' };
    const list = api.state.progress[q.member_id] = api.state.progress[q.member_id] || [];
    const old = list.find((p) => p.big_class_id === entry.big_class_id && p.middle_class_id === entry.middle_class_id && p.types === entry.types);
    if (!old) list.push(entry);
    else if (old.per < per) Object.assign(old, entry);
    return { errCode: 0, errMsg: '' };
  });
};
