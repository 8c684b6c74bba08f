// Stand-in for the room-controls gateway (a server that commands the room's devices): it speaks
// socket.io 0.9 on this machine, serves the room configuration in room-config.json to that room only,
// keeps its own thermostat state from the commands for its room and sends the resulting status to the room.
// Start: node stubs/room-gateway.js [port]   (default 8091; 0 picks a free port; it prints "listening on PORT")
const http = require('http');
const path = require('path');
const fs = require('fs');

const file = JSON.parse(fs.readFileSync(path.join(__dirname, 'room-config.json'), 'utf8'));
const config = { roomID: file.roomID, views: file.views };
const thermostat = Object.assign({}, file.thermostat);
const fanModes = ['off', 'low', 'medium', 'high'];

function toScale(celsius, scale) {
  return Math.round(scale === 'fahrenheit' ? celsius * 9 / 5 + 32 : celsius);
}

function apply(command) {
  const value = String(command.value);
  switch (command.commandType) {
    case 'thermEnable':
      thermostat.thermEnable = value === 'on' ? '1' : '0';
      break;
    case 'thermFanMode':
      if (fanModes.indexOf(value) >= 0) thermostat.thermFanMode = String(fanModes.indexOf(value));
      break;
    case 'thermTargetTemp':
      thermostat.thermTargetTemp = String(parseInt(value, 10));
      break;
    case 'thermTempScale':
      if (value !== thermostat.thermTempScale && (value === 'celsius' || value === 'fahrenheit')) {
        const target = parseInt(thermostat.thermTargetTemp, 10);
        thermostat.thermTargetTemp = String(Math.round(value === 'fahrenheit' ? target * 9 / 5 + 32 : (target - 32) * 5 / 9));
        thermostat.thermTempScale = value;
      }
      break;
    default:
      return false;
  }
  return true;
}

function status() {
  return {
    commandType: 'status', roomID: config.roomID, viewID: thermostat.viewID,
    thermEnable: thermostat.thermEnable, thermFanMode: thermostat.thermFanMode,
    thermTargetTemp: thermostat.thermTargetTemp, thermTempScale: thermostat.thermTempScale,
    thermCurrentTemp: String(toScale(thermostat.currentCelsius, thermostat.thermTempScale)),
  };
}

const server = http.createServer();
// A client that drops its connection abruptly (EPIPE, ECONNRESET) is logged, not fatal.
server.on('connection', (connection) => {
  connection.on('error', (error) => console.log('connection error ' + error.code));
});
// socket.io 0.9 writes its connect packet right behind the websocket handshake; the app's client
// (androidasync 2.1.6) drops a message that reaches it before it listens for messages, and then never
// reports the connection. So what follows the handshake goes out 200 ms later, in order.
server.prependListener('upgrade', (request, connection) => {
  const write = connection.write;
  let held = null;
  connection.write = function (...args) {
    if (held) {
      held.push(args);
      return true;
    }
    held = [];
    setTimeout(() => {
      connection.write = write;
      held.forEach((next) => { if (!connection.destroyed) write.apply(connection, next); });
    }, 200);
    return write.apply(connection, args);
  };
});
const io = require('socket.io').listen(server, { log: false });

io.sockets.on('connection', (socket) => {
  socket.on('subscribe', (room) => {
    console.log('subscribe ' + room);
    socket.join(room);
    if (String(room) === config.roomID) socket.emit('configUpdate', config);
  });
  socket.on('getConfig', (room) => {
    console.log('getConfig ' + room);
    if (String(room) === config.roomID) socket.emit('configUpdate', config);
  });
  socket.on('unsubscribe', (room) => {
    console.log('unsubscribe ' + room);
    socket.leave(room);
  });
  socket.on('command', (command) => {
    console.log('command ' + JSON.stringify(command));
    if (command.commandType === 'button' || String(command.roomID) !== config.roomID) return;
    if (apply(command)) io.sockets.in(String(command.roomID)).emit('update', status());
  });
});

server.listen(Number(process.argv[2] || 8091), '127.0.0.1', () => {
  console.log('listening on ' + server.address().port);
});
