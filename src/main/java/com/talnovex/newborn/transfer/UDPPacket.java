/*
 * Serializes and parses the datagram payload used by UDPSocket: a 19-byte device id, a 4-byte
 * type, a length-prefixed body string and, only for type 10, a second length-prefixed raw byte
 * block. toBytes and toEntity mirror each other, so a change to the layout in one must be made in
 * the other. All integers are big-endian, the ByteBuffer default.
 */
package com.talnovex.newborn.transfer;

import java.nio.ByteBuffer;

public class UDPPacket {
    private String deviceId;//设备id 19位  String
    private int type;
    private String body;
    private byte[] bytes;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        if (type == 10) {
            // Size example for type 10 with body "abc" and 5 extra bytes: 19 + 4 + 4 + 3 + 4 + 5 =
            // 39. bytes must be set for this type.
            ByteBuffer buf = ByteBuffer.allocate(19 + 4 + 4 + body.getBytes().length + 4 + bytes.length);

            // The id must encode to exactly 19 bytes in the platform charset, because the buffer
            // size and the reader both assume that width.
            buf.put(deviceId.getBytes()); //19位长度

            buf.putInt(type); //4位长度

            buf.putInt(body.getBytes().length);//data的长度 4位
            buf.put(body.getBytes());

            buf.putInt(bytes.length);
            buf.put(bytes);

            return buf.array();
        } else {
            ByteBuffer buf = ByteBuffer.allocate(19 + 4 + 4 + body.getBytes().length);

            buf.put(deviceId.getBytes()); //19位长度

            buf.putInt(type); //4位长度

            buf.putInt(body.getBytes().length);//data的长度 4位
            buf.put(body.getBytes());

            return buf.array();
        }
    }

    public static UDPPacket toEntity(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        UDPPacket packet = new UDPPacket();

        byte[] deviceIdBytes = new byte[19];

        buf.get(deviceIdBytes);
        packet.setDeviceId(new String(deviceIdBytes));

        packet.setType(buf.getInt());

        // Text is decoded with the platform charset; if the data is shorter than a length field
        // claims, ByteBuffer throws BufferUnderflowException.
        byte[] bodyBytes = new byte[buf.getInt()];
        buf.get(bodyBytes);
        packet.setBody(new String(bodyBytes));


        if (packet.getType() == 10) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            packet.setBytes(bytes);
        }
        return packet;
    }

    @Override
    public String toString() {
        return "UDPPacket{" +
                "deviceId='" + deviceId + '\'' +
                ", type=" + type +
                ", body='" + body + '\'' +
                '}';
    }
}
