// Accounts of the current app: log in.
module.exports = (api) => {
  api.get('/sys/login.json', (q) => {
    const user = api.users.find((u) => u.userName === q.userName);
    if (!user || user.password !== q.password) return api.fail('用户名或密码错误');
    return { userCode: user.userCode, headImage: user.headImage };
  });
};
