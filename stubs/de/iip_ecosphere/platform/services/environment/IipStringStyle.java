// Stand-in for the platform: the string style of data objects.
package de.iip_ecosphere.platform.services.environment;

import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * String styles of data objects.
 */
public class IipStringStyle extends ToStringStyle {

    /**
     * Short class names, no hash codes.
     */
    public static final ToStringStyle SHORT_STRING_STYLE = new IipStringStyle();

    private static final long serialVersionUID = 1L;

    /**
     * Creates the short style.
     */
    private IipStringStyle() {
        setUseShortClassName(true);
        setUseIdentityHashCode(false);
    }
}
