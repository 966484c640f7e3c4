// Stand-in for the host platform's string utilities.
package com.g1.cdq.util;

import org.apache.commons.lang3.StringUtils;

public final class StringUtil {

    private StringUtil() { }

    public static boolean isBlank(String value) {
        return StringUtils.isBlank(value);
    }
}
