/*
 * Contract for loading a view's metadata into a Teiid MetadataFactory, failing with a checked
 * MetaDataConverterException.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.metadataconverter;

import com.pb.spectrum.edv.dvcore.dvcommon.view.View;

import org.teiid.metadata.MetadataFactory;

/**
 * Loads the metadata of a view into a Teiid schema.
 */
public interface MetaDataConverter {

    /**
     * The factory is filled in place and nothing is returned.
     */
    void loadMetaData(MetadataFactory metaDataFactory, View view) throws MetaDataConverterException;
}
