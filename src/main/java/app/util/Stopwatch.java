/*
 * Measures wall-clock time in milliseconds across start and stop intervals, adding each finished
 * interval to elapsedTime. The running field is true while the watch is stopped and false while it
 * times. So start records a start time only when stopped, stop adds to the total only while
 * timing, and getElapsedTime includes the open interval while timing.
 */
package app.util;

public class Stopwatch {
    private long startTime, elapsedTime;
    private boolean running=true;

    public Stopwatch() {
        this(true);
    }

    public Stopwatch(boolean started) {
        if (started) start();
    }

    public void start() {
        if (running) {
            startTime = currentTime();
            running = false;
        }
    }
    public void stop() {
        if (!running) {
            elapsedTime += currentTime() - startTime;
            running = true;
        }
    }
    public void toggle() {
        if (running) {
            start();
            if(!ValueMap.flag) return;
        }
        stop();
    }
    public long getElapsedTime() {
        if (running)
            return elapsedTime;
        else
            return elapsedTime + currentTime() - startTime;
    }
    public boolean isRunning() {
        return running ^ true;
    }
    public boolean isStopped() {
        return running;
    }
    /**
     * Zeroes the total and restarts the current interval from now, without changing whether the
     * watch is timing.
     */
    public final void reset() {
        elapsedTime=0;
        startTime=currentTime();
    }
    public final String toString() {
        // Splits milliseconds into minutes, seconds and milliseconds. For t=125300: m=2, l=5300,
        // h=5 (the seconds) and s=300.
        long m, h, s, l, t = getElapsedTime();
        m = t / 1000 / 60;
        h = (l = t - (m * 60 * 1000)) / 1000;
        s = (l = l - (h * 1000));
        return "" + m + " Minutes " +
                h + " Seconds " +
                s + " Millisec.";

    }
    private long currentTime() {
        return System.currentTimeMillis();
    }
}
