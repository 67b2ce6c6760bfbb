/*
 * Runs two UDP receivers on background threads, one joined to a multicast group and one bound to a
 * unicast port, and sends UDPPacket-encoded messages through either. Both receive loops parse each
 * datagram with UDPPacket.toEntity and hand it to the single ReceiveListen on their own thread,
 * not the caller's. The constructor opens both sockets. destroy clears the shared isReceive flag
 * and closes them, after which the send methods throw. Sends are built and transmitted on a worker
 * thread, so I/O errors are only printed, never returned.
 */
package com.talnovex.newborn.transfer;

import android.util.Log;

import com.talnovex.newborn.App;
import com.talnovex.newborn.utils.ThreadUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;

public class UDPSocket {
    // Each setting can be pointed elsewhere by a system property (see README), e.g. at
    // this machine's loopback for a second phone running on it; peerPort is where unicasts go.
    String groupAddress = System.getProperty("newborn.udp.group", "225.131.45.20");
    String networkInterface = System.getProperty("newborn.udp.interface");
    int multicastPort = Integer.getInteger("newborn.udp.multicastPort", 8899);
    int datagramPort = Integer.getInteger("newborn.udp.port", 9988);
    int peerPort = Integer.getInteger("newborn.udp.peerPort", datagramPort);
    /**
     * Receive buffer size in bytes; a datagram larger than this is cut to this length before
     * parsing.
     */
    int length = 65500;
    InetAddress group;
    MulticastSocket ms = null;
    DatagramSocket datagramSocket = null;
    /**
     * Shared run flag read by both receive loops; clearing it makes each loop exit after its next
     * receive returns or fails.
     */
    boolean isReceive = true;
    ReceiveListen receiveListen;

    public UDPSocket(ReceiveListen receiveListen) throws IOException {
        this.receiveListen = receiveListen;
        startMulticastReceive();
        try {
            startDatagram();
        } catch (SocketException e) {
            isReceive = false;
            ms.close();
            throw e;
        }
    }

    private void startMulticastReceive() throws IOException {
        ms = new MulticastSocket(multicastPort);
        if (networkInterface != null) ms.setNetworkInterface(NetworkInterface.getByName(networkInterface));
        group = InetAddress.getByName(groupAddress);
        ms.joinGroup(group);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("test", "UDP多播开启成功");
                byte[] bytes = new byte[length];
                DatagramPacket dp = new DatagramPacket(bytes, bytes.length);
                while (isReceive) {
                    try {
                        ms.receive(dp);

                        // The buffer is reused for every receive, so only the first getLength
                        // bytes belong to this datagram and are copied out before parsing.
                        UDPPacket packet = UDPPacket.toEntity(Arrays.copyOf(dp.getData(), dp.getLength()));

                        receiveListen.receive(packet, dp.getAddress().getHostName());

                        if (!isReceive) {
                            ms.close();
                            ms = null;
                            group = null;
                        }

                    } catch (Exception e) {
                        // A malformed packet or a listener error is printed and the loop keeps
                        // receiving; after destroy closes the socket, receive throws here and the
                        // loop then sees isReceive false.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void destroy() {
        isReceive = false;
        ms.close();
        datagramSocket.close();

        ms = null;
        datagramSocket = null;
        group = null;
    }

    public void sendMulticast(final int type, final String body) throws Exception {

        // destroy sets group to null, so this check makes a send after shutdown throw at once
        // instead of being queued.
        if (group == null) {
            throw new Exception("udp已经关闭");
        }

        ThreadUtil.runInWorkThread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket dp;

                try {

                    UDPPacket packet = new UDPPacket();
                    packet.setBody(body);
                    packet.setType(type);
                    packet.setDeviceId(App.getLanDeviceId());
                    byte[] bytes = packet.toBytes();

                    // Sent to the same group and port this object listens on.
                    dp = new DatagramPacket(bytes, bytes.length, group, multicastPort);

                    //发送数据
                    ms.send(dp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startDatagram() throws SocketException {
        datagramSocket = new DatagramSocket(datagramPort);
        byte[] bytes = new byte[length];
        final DatagramPacket dp = new DatagramPacket(bytes, length);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("test", "UDP单播开启成功");

                while (isReceive) {
                    try {
                        datagramSocket.receive(dp);
                        UDPPacket packet = UDPPacket.toEntity(Arrays.copyOf(dp.getData(), dp.getLength()));
                        receiveListen.receive(packet, dp.getAddress().getHostName());

                        if (!isReceive) {
                            datagramSocket.close();
                            datagramSocket = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    public void sendDatagram(final int type, final String body, final InetAddress sendAddress) throws Exception {

        if (datagramSocket == null) {
            throw new Exception("udp单播已经关闭");
        }

        ThreadUtil.runInWorkThread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket dp;

                try {

                    UDPPacket packet = new UDPPacket();
                    packet.setBody(body);
                    packet.setType(type);
                    packet.setDeviceId(App.getLanDeviceId());
                    byte[] bytes = packet.toBytes();

                    // Goes to peerPort, which equals the local unicast port unless overridden, so
                    // peers are expected to listen on the same port.
                    dp = new DatagramPacket(bytes, bytes.length, sendAddress, peerPort);
                    //发送数据
                    datagramSocket.send(dp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendDatagram(final UDPPacket udpPacket, final InetAddress sendAddress) throws Exception {

        if (datagramSocket == null) {
            throw new Exception("udp单播已经关闭");
        }

        ThreadUtil.runInWorkThread(new Runnable() {
            @Override
            public void run() {
                DatagramPacket dp;

                try {

                    // The caller's packet is sent as is; its device id is not replaced with this
                    // device's id.
                    byte[] bytes = udpPacket.toBytes();

                    dp = new DatagramPacket(bytes, bytes.length, sendAddress, peerPort);
                    //发送数据
                    datagramSocket.send(dp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface ReceiveListen {
        /**
         * senderAddress comes from InetAddress.getHostName, which may perform a reverse name
         * lookup on the receiving thread.
         */
        void receive(UDPPacket packet, String senderAddress);
    }
}
