/*
 * Checked exception with no message, cause or fields beyond its serial version.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.metadataconverter;

/**
 * The metadata of a view could not be converted.
 */
public class MetaDataConverterException extends Exception {
    private static final long serialVersionUID = 1L;
}
