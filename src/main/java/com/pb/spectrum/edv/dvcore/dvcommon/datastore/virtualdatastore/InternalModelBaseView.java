/*
 * Extends a base view with two extras that the superclass constructor does not take: the options
 * map and the source type. Both stay null until their setters run.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewException;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewMetadata;

import java.io.Serializable;
import java.util.Map;

/**
 * A base view of one source file of an internal model, with the options the file was opened with
 * and the type of the source.
 */
public class InternalModelBaseView extends BaseView {

	private static final long serialVersionUID = 1L;

	/**
	 * Option values must be Serializable so the map can travel with the serialized view. The map
	 * is kept by reference, so later changes by the caller show through.
	 */
	private Map<String, Serializable> options;

	private String sourceType;

	/**
	 * Any BaseViewException from building the base view reaches the caller. Options and source
	 * type can only be set afterwards.
	 */
	public InternalModelBaseView(String baseViewName, BaseViewMetadata baseViewMetaData, DataSourceInfo dataSourceInfo) throws BaseViewException {
		super(baseViewName, baseViewMetaData, dataSourceInfo);
	}

	public Map<String, Serializable> getOptions() {
		return options;
	}

	public void setOptions(Map<String, Serializable> options) {
		this.options = options;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
}
