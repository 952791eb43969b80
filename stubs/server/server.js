// Stand-in for the app's servers, which can't be had. One small server answers every host the app names
// (stubs/hosts points them at this machine): the JSON API under /sys, /study, /user, /search ... and the
// older screens' /admin_1/json.php?act=... . Each routes/*.js module registers the endpoints of one part of
// the app over the data in data/*.json; what users do (accounts, collections, answers...) is kept in memory.
// Images, audio and video are small placeholder files from files/.
// Run: node stubs/server/server.js   (BIND=127.0.0.1, HTTP_PORT=80, HTTPS_PORT=443 by default)
'use strict';
const http = require('http');
const https = require('https');
const fs = require('fs');
const path = require('path');

const routes = {};
const acts = {};
const api = {
  // JSON API: fn(params, req) returns the "result" object, or api.fail(message).
  get(pathname, fn) { routes[pathname] = fn; },
  // Older screens: fn(params, req) returns the whole answer object.
  act(name, fn) { acts[name] = fn; },
  fail(msg) { return { __fail: msg }; },
  data(name) { return JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name + '.json'), 'utf8')); },
  state: {},
  // Accounts, shared by both halves of the app; routes add to it (register) and change it (passwords).
  users: null,
  // The user a request of the JSON API comes from (its userCode parameter), or undefined.
  user(params) { return api.users.find((u) => u.userCode && u.userCode === params.userCode); },
  // The host and port the app reaches this server by, for the absolute URLs that data files give.
  base: 'http://image.example',
  // Page index (from 1) of a list, size rows a page (10 when not given).
  page(list, index, size) {
    const n = Number(size) || 10, i = Math.max(1, Number(index) || 1);
    return list.slice((i - 1) * n, i * n);
  },
  // The time now as the app's lists show it.
  now() { return new Date().toISOString().slice(0, 16).replace('T', ' '); },
  log(...args) { console.log(new Date().toISOString(), ...args); },
};

api.users = api.data('users');
for (const f of fs.readdirSync(path.join(__dirname, 'routes')).sort()) {
  if (f.endsWith('.js')) require(path.join(__dirname, 'routes', f))(api);
}

const TYPES = { '.png': 'image/png', '.jpg': 'image/png', '.jpeg': 'image/png', '.gif': 'image/png',
  '.mp3': 'audio/mpeg', '.amr': 'audio/mpeg', '.wav': 'audio/mpeg', '.mp4': 'video/mp4', '.html': 'text/html; charset=utf-8' };

// Form fields of a urlencoded or multipart body (files are kept as their raw text).
function parseBody(req, body) {
  const type = req.headers['content-type'] || '';
  const out = {};
  const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(type);
  if (m) {
    const parts = body.toString('latin1').split('--' + (m[1] || m[2]));
    for (const part of parts) {
      const i = part.indexOf('\r\n\r\n');
      const name = /name="([^"]*)"/.exec(part.slice(0, i));
      if (i < 0 || !name) continue;
      out[name[1].trim()] = Buffer.from(part.slice(i + 4).replace(/\r\n$/, ''), 'latin1').toString('utf8');
    }
  } else if (body.length) {
    for (const [k, v] of new URLSearchParams(body.toString('utf8'))) out[k.trim()] = v;
  }
  return out;
}

function send(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type });
  res.end(body);
}

function handle(req, res) {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const u = new URL(req.url, 'http://' + (req.headers.host || 'localhost'));
    const params = Object.fromEntries(u.searchParams);
    Object.assign(params, parseBody(req, Buffer.concat(chunks)));
    const p = decodeURIComponent(u.pathname);
    api.log(req.method, u.host + p, JSON.stringify(params).slice(0, 300));
    try {
      if (p.endsWith('json.php')) {
        const fn = acts[params.act];
        if (!fn) return send(res, 404, 'text/plain', 'no act ' + params.act);
        return send(res, 200, 'application/json; charset=utf-8', JSON.stringify(fn(params, req)));
      }
      const route = routes[p];
      if (route) {
        const r = route(params, req);
        const fail = r && r.__fail;
        return send(res, 200, 'application/json; charset=utf-8', JSON.stringify({
          success: fail ? 0 : 1, err_code: fail ? '1' : '', err_msg: fail || '', result: fail ? '' : (r || {}) }));
      }
      const ext = path.extname(p).toLowerCase();
      const page = path.join(__dirname, 'files', path.normalize(p).replace(/^(\.\.[/\\])+/, ''), p.endsWith('/') ? 'index.html' : '');
      if ((ext === '.html' || p.endsWith('/')) && fs.existsSync(page)) return send(res, 200, TYPES['.html'], fs.readFileSync(page));
      if (TYPES[ext]) return send(res, 200, TYPES[ext], fs.readFileSync(path.join(__dirname, 'files', 'placeholder' + (ext === '.jpg' || ext === '.jpeg' || ext === '.gif' ? '.png' : ext))));
      send(res, 404, 'text/plain', 'not found');
    } catch (e) {
      api.log('error', e.stack);
      send(res, 500, 'text/plain', String(e));
    }
  });
}

const bind = process.env.BIND || '127.0.0.1';
http.createServer(handle).listen(Number(process.env.HTTP_PORT || 80), bind);
const tls = path.join(__dirname, 'tls');
https.createServer({ key: fs.readFileSync(path.join(tls, 'key.pem')), cert: fs.readFileSync(path.join(tls, 'cert.pem')) }, handle)
  .listen(Number(process.env.HTTPS_PORT || 443), bind, () => api.log('stand-in server on', bind));
