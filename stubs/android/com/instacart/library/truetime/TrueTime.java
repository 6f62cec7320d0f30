// Stand-in for TrueTime by Instacart (com.instacart.library.truetime), which no registry serves.
package com.instacart.library.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * The true time, independent of the device clock. initialize() asks an NTP server once (SNTP over
 * UDP port 123) and keeps the server time against the time since boot; now() adds the time
 * elapsed since then. With a shared-preferences cache the result also survives app restarts,
 * until the device reboots.
 */
public class TrueTime {

    private static final String TAG = "TrueTime";
    private static final String PREFS = "com.instacart.library.truetime";
    private static final String KEY_TIME = "ntp_time";
    private static final String KEY_ELAPSED = "elapsed_time";
    private static final String KEY_BOOT_COUNT = "boot_count";
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    /** Seconds from 1900 (NTP's epoch) to 1970 (Java's). */
    private static final long NTP_EPOCH_OFFSET = 2208988800L;

    private static final TrueTime INSTANCE = new TrueTime();

    private static boolean initialized;
    private static long ntpTime;
    private static long ntpElapsed;
    private static SharedPreferences cache;
    private static Context cacheContext;

    private String ntpHost = "pool.ntp.org";
    private int connectionTimeout = 30000;
    private boolean loggingEnabled;

    private TrueTime() {
    }

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String host) {
        ntpHost = host;
        return this;
    }

    public synchronized TrueTime withLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    public synchronized TrueTime withSharedPreferencesCache(Context context) {
        synchronized (TrueTime.class) {
            cacheContext = context.getApplicationContext();
            cache = cacheContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return this;
    }

    /** Timeout in ms for the server's answer. */
    public synchronized TrueTime withConnectionTimeout(int timeoutMs) {
        connectionTimeout = timeoutMs;
        return this;
    }

    /**
     * Asks the NTP server for the time, unless it is known already. Blocking: call it off the main
     * thread.
     */
    public synchronized void initialize() throws IOException {
        if (isInitialized()) {
            log("already initialized");
            return;
        }
        long[] result = requestTime(ntpHost, connectionTimeout);
        synchronized (TrueTime.class) {
            ntpTime = result[0];
            ntpElapsed = result[1];
            initialized = true;
            if (cache != null) {
                cache.edit()
                        .putLong(KEY_TIME, ntpTime)
                        .putLong(KEY_ELAPSED, ntpElapsed)
                        .putInt(KEY_BOOT_COUNT, bootCount())
                        .apply();
            }
        }
        log("initialized from " + ntpHost + ": " + new Date(ntpTime));
    }

    /**
     * Whether the true time is known, from this run or from the cache of a run since boot.
     */
    public static synchronized boolean isInitialized() {
        if (initialized) {
            return true;
        }
        if (cache == null || !cache.contains(KEY_TIME)) {
            return false;
        }
        long elapsed = cache.getLong(KEY_ELAPSED, 0);
        // The cached pair is only valid on the boot that made it.
        if (elapsed > SystemClock.elapsedRealtime() || cache.getInt(KEY_BOOT_COUNT, -1) != bootCount()) {
            cache.edit().clear().apply();
            return false;
        }
        ntpTime = cache.getLong(KEY_TIME, 0);
        ntpElapsed = elapsed;
        initialized = true;
        return true;
    }

    /**
     * The true time now.
     *
     * @throws IllegalStateException when it is not known yet (see isInitialized())
     */
    public static synchronized Date now() {
        if (!isInitialized()) {
            throw new IllegalStateException("TrueTime is not initialized: call initialize() first");
        }
        return new Date(ntpTime + (SystemClock.elapsedRealtime() - ntpElapsed));
    }

    private static int bootCount() {
        return cacheContext == null ? -1
                : Settings.Global.getInt(cacheContext.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
    }

    /**
     * One SNTP exchange; gives the server's time at the moment the answer arrived, and that
     * moment's SystemClock.elapsedRealtime().
     */
    private static long[] requestTime(String host, int timeoutMs) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] buffer = new byte[NTP_PACKET_SIZE];
        // Leap indicator 0, version 3, mode 3 (client).
        buffer[0] = 0x1B;
        long requestTime = System.currentTimeMillis();
        long requestTicks = SystemClock.elapsedRealtime();
        writeTimestamp(buffer, 40, requestTime);

        byte[] answer = new byte[NTP_PACKET_SIZE];
        long responseTicks;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(answer, answer.length);
            socket.receive(response);
            responseTicks = SystemClock.elapsedRealtime();
            if (response.getLength() < NTP_PACKET_SIZE) {
                throw new IOException("Short NTP answer from " + host);
            }
        }
        long responseTime = requestTime + (responseTicks - requestTicks);

        int leap = (answer[0] >> 6) & 0x3;
        int mode = answer[0] & 0x7;
        int stratum = answer[1] & 0xff;
        long receive = readTimestamp(answer, 32);
        long transmit = readTimestamp(answer, 40);
        if (leap == 3 || (mode != 4 && mode != 5) || stratum < 1 || stratum > 15 || transmit == 0) {
            throw new IOException("Unusable NTP answer from " + host + " (leap " + leap + ", mode " + mode
                    + ", stratum " + stratum + ")");
        }
        // The server copies the request's transmit timestamp into the answer's originate field.
        for (int i = 0; i < 8; i++) {
            if (answer[24 + i] != buffer[40 + i]) {
                throw new IOException("NTP answer from " + host + " does not match the request");
            }
        }
        long offset = ((receive - requestTime) + (transmit - responseTime)) / 2;
        return new long[] {responseTime + offset, responseTicks};
    }

    /** Reads an NTP timestamp (seconds and fraction since 1900) as Java milliseconds. */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    /** Writes Java milliseconds as an NTP timestamp. */
    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            seconds >>= 8;
        }
        for (int i = 7; i >= 4; i--) {
            buffer[offset + i] = (byte) fraction;
            fraction >>= 8;
        }
    }

    private void log(String message) {
        if (loggingEnabled) {
            Log.i(TAG, message);
        }
    }
}
