/*
 * Checks that UDPPacket.toBytes writes the header layout in the class comment and that toEntity
 * reads it back.
 */
package com.talnovex.newborn.transfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The LAN packet both phones read: 19-byte device id | int type | int body length | body, big-endian.
 */
public class UDPPacketTest {

    @Test
    public void aPacketIsIdTypeLengthAndBodyAndReadsBackFromAFullReceiveBuffer() {
        UDPPacket packet = new UDPPacket();
        packet.setDeviceId("1234567890123456789");
        packet.setType(3);
        packet.setBody("Pixel(Google),小明-Lily-");
        byte[] bytes = packet.toBytes();

        // Body length is in UTF-8 bytes, not chars; the Chinese characters take three bytes each.
        int length = "Pixel(Google),小明-Lily-".getBytes(StandardCharsets.UTF_8).length;
        assertEquals(19 + 4 + 4 + length, bytes.length);
        assertEquals("1234567890123456789", new String(bytes, 0, 19, StandardCharsets.US_ASCII));
        assertEquals(3, ByteBuffer.wrap(bytes).getInt(19));
        assertEquals(length, ByteBuffer.wrap(bytes).getInt(23));

        // Padded to 65500 bytes like a receive buffer, so toEntity must stop at the length field,
        // not at the array end.
        UDPPacket read = UDPPacket.toEntity(Arrays.copyOf(bytes, 65500));
        assertEquals("1234567890123456789", read.getDeviceId());
        assertEquals(3, read.getType());
        assertEquals("Pixel(Google),小明-Lily-", read.getBody());
    }
}
