/*
 * Static int identifiers for two named XML entries; the fields are not final.
 */
package com.fenrorio.itheory;

public abstract class XmlIds {
    public static int locales_config = 2132017155;
    public static int provider_paths = 2132017156;
}
