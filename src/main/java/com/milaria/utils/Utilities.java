/*
 * Converts millisecond durations into timer strings and 0 to 100 progress values, and turns
 * progress values back into milliseconds.
 */
package com.milaria.utils;

public class Utilities {
    public Utilities() {

    }

    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 1:2:05. Seconds
        // are padded to two digits, minutes are not, and the hour part is left out when it is
        // zero.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }


        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        // Both values are cut to whole seconds: 30500 of 120000 ms gives 30/120 × 100 = 25. A
        // total under 1000 ms gives 0 seconds, and the non-finite quotient becomes 0 or
        // Integer.MAX_VALUE through intValue.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        percentage = (((double) currentSeconds) / totalSeconds) * 100;


        return percentage.intValue();
    }

    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // The total is cut to whole seconds first: progress 25 of 120500 ms gives 120 s, then 30
        // s, so it returns 30000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }
}
