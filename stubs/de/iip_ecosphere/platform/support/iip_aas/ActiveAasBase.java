// Stand-in for the platform: holds the notification mode of the asset administration shell.
package de.iip_ecosphere.platform.support.iip_aas;

/**
 * Basis of the active parts of the asset administration shell.
 */
public class ActiveAasBase {

    /**
     * How changes are notified.
     */
    public enum NotificationMode {

        /**
         * Changes are not notified.
         */
        NONE,

        /**
         * Changes are notified asynchronously.
         */
        ASYNCHRONOUS
    }

    private static NotificationMode mode = NotificationMode.ASYNCHRONOUS;

    /**
     * Changes the notification mode.
     *
     * @param newMode the new mode
     * @return the mode before
     */
    public static NotificationMode setNotificationMode(NotificationMode newMode) {
        NotificationMode old = mode;
        mode = newMode;
        return old;
    }
}
