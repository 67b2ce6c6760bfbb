package com.talnovex.newborn.transfer;

import com.talnovex.newborn.App;
import com.talnovex.newborn.service.ServiceHost;
import com.talnovex.newborn.transfer.netty.MyRouteDecoder;
import com.talnovex.newborn.transfer.netty.MyRouteEncoder;
import com.talnovex.newborn.transfer.netty.entity.AbsEntity;
import com.talnovex.newborn.transfer.netty.entity.DecoderMethodEntity;
import com.talnovex.newborn.transfer.netty.entity.MethodEntity;
import com.talnovex.newborn.utils.http.HttpManager;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * The second phone, on this machine: its own device id, the app's multicast group on loopback and
 * a unicast port of its own (the app's LAN settings are pointed here), speaking UDPPacket and the
 * photo connection's frames through the app's MyRouteEncoder / MyRouteDecoder.
 */
public class LanPeer implements Closeable {

    static final String GROUP = "239.255.77.1";

    String id;
    final String appId = App.getLanDeviceId();
    int appPort = free();
    final int peerPort = free(), multicastPort = free(), tcpPort = free();
    final MulticastSocket multicast;
    final DatagramSocket unicast;
    /** What the app sent, not yet taken by expect. */
    final List<UDPPacket> received = new CopyOnWriteArrayList<>();
    final NioEventLoopGroup group = new NioEventLoopGroup(1);

    public LanPeer(boolean aboveApp) throws IOException {
        id = id(aboveApp);
        System.setProperty("newborn.udp.group", GROUP);
        System.setProperty("newborn.udp.interface", "lo");
        System.setProperty("newborn.udp.multicastPort", "" + multicastPort);
        System.setProperty("newborn.udp.port", "" + appPort);
        System.setProperty("newborn.udp.peerPort", "" + peerPort);
        System.setProperty("newborn.tcp.port", "" + tcpPort);
        // the content server is not part of these runs: nothing listens there
        HttpManager.storageUrl = "http://localhost:" + free();
        multicast = new MulticastSocket(multicastPort);
        multicast.setNetworkInterface(NetworkInterface.getByName("lo"));
        multicast.joinGroup(InetAddress.getByName(GROUP));
        unicast = new DatagramSocket(peerPort, InetAddress.getLoopbackAddress());
        listen(multicast);
        listen(unicast);
    }

    /**
     * A new unicast port for the app's next UDPSocket: on this JVM a socket closed while its thread
     * waits in receive keeps its port until that thread wakes, so a rebind right away can fail.
     */
    void newAppPort() {
        appPort = free();
        System.setProperty("newborn.udp.port", "" + appPort);
    }

    /** A 19-digit id whose hash is above (or below) the app's: the larger one serves the photos. */
    String id(boolean aboveApp) {
        for (long n = 1000000000000000000L; ; n += 7919) {
            String candidate = Long.toString(n);
            if ((candidate.hashCode() > appId.hashCode()) == aboveApp) {
                return candidate;
            }
        }
    }

    private static int free() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void listen(DatagramSocket socket) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[65500];
            while (!socket.isClosed()) {
                DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(dp);
                } catch (IOException e) {
                    return;
                }
                UDPPacket packet = UDPPacket.toEntity(Arrays.copyOf(dp.getData(), dp.getLength()));
                if (packet.getDeviceId().equals(appId)) {
                    received.add(packet);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private byte[] packet(int type, String body) {
        UDPPacket packet = new UDPPacket();
        packet.setDeviceId(id);
        packet.setType(type);
        packet.setBody(body);
        return packet.toBytes();
    }

    /** Multicast, as a phone announces itself. */
    void announce(String body) throws IOException {
        byte[] bytes = packet(0, body);
        multicast.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(GROUP), multicastPort));
    }

    void send(int type, String body) throws IOException {
        byte[] bytes = packet(type, body);
        unicast.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), appPort));
    }

    /** Waits (running the app's main looper) for the app's next packet of this type and takes it. */
    public UDPPacket expect(int type) {
        UDPPacket[] found = new UDPPacket[1];
        ServiceHost.await(() -> {
            for (UDPPacket packet : received) {
                if (packet.getType() == type) {
                    found[0] = packet;
                    return received.remove(packet);
                }
            }
            return false;
        });
        return found[0];
    }

    /** The photo server a larger peer runs: every entity the app sends, decoded. */
    List<AbsEntity> serve() throws InterruptedException {
        List<AbsEntity> entities = new CopyOnWriteArrayList<>();
        new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new MyRouteDecoder(), new ChannelInboundHandlerAdapter() {
                            @Override
                            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                                entities.add(((DecoderMethodEntity) msg).getEntity());
                            }
                        });
                    }
                }).bind(tcpPort).sync();
        return entities;
    }

    /** The photo connection a smaller peer opens to the app. */
    Channel connect() throws InterruptedException {
        return new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new MyRouteEncoder());
                    }
                }).connect(InetAddress.getLoopbackAddress(), tcpPort).sync().channel();
    }

    static void send(Channel channel, AbsEntity entity) throws InterruptedException {
        MethodEntity method = new MethodEntity();
        method.setEntity(entity);
        channel.writeAndFlush(method).sync();
    }

    @Override
    public void close() {
        ServiceHost.stopLan();
        multicast.close();
        unicast.close();
        group.shutdownGracefully();
        HttpManager.storageUrl = null;
    }
}
