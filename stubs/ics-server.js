// Stand-in for the hotel ICS web service (icsUrl + IceService.asmx/...): a small working replacement on
// this machine for the calls the app's jobs make, plus the files it serves for downloads.
// Start: node stubs/ics-server.js [port]   (port 0 picks a free one; it prints "listening on PORT")
const http = require('http');
const fs = require('fs');
const path = require('path');

const files = path.join(__dirname, 'files');
const devices = {};   // deviceId -> on-property state
const accessLog = []; // menu accesses logged by the app

function answer(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

const services = {
  OnPropertyICEPushDevice(request) {
    devices[request.deviceId] = request.onProperty;
    return { deviceId: request.deviceId, onProperty: devices[request.deviceId] };
  },
  LogAccess(request) {
    accessLog.push(request);
    return { logged: accessLog.length };
  },
};

const server = http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const service = url.pathname.match(/IceService\.asmx\/(\w+)$/);
  const file = url.pathname.match(/\/files\/([\w.-]+)$/);
  if (file) {
    console.log('file ' + file[1]);
    fs.readFile(path.join(files, file[1]), (err, data) => {
      if (err) return answer(res, 404, { successful: false, body: 'no such file' });
      res.writeHead(200, { 'Content-Length': data.length });
      res.end(data);
    });
    return;
  }
  let text = '';
  req.on('data', (chunk) => { text += chunk; });
  req.on('end', () => {
    if (!service || !services[service[1]]) return answer(res, 404, { successful: false, body: 'unknown call' });
    let request;
    try {
      request = text ? JSON.parse(text) : {};
    } catch (e) {
      return answer(res, 400, { successful: false, body: 'invalid JSON' });
    }
    console.log(service[1], JSON.stringify(request));
    answer(res, 200, { successful: true, body: services[service[1]](request) });
  });
});

server.listen(Number(process.argv[2] || 8090), '127.0.0.1', () => {
  console.log('listening on ' + server.address().port);
});
