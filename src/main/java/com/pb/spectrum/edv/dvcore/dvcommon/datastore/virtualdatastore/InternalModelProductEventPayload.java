/*
 * Event payload that carries views keyed by source name. Because it is a ProductEventPayload and
 * so Serializable, the stored map and its views must also be serializable for the payload to
 * serialize.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore;

import com.pb.spectrum.edv.dvcore.dvcommon.view.View;

import java.util.Map;

public class InternalModelProductEventPayload implements ProductEventPayload {

	private Map<String,View> viewMappedWithSourceName;

	public Map<String,View> getViewMappedWithSourceName() {
		return viewMappedWithSourceName;
	}

	/**
	 * Stores the given map reference as is, without copying it.
	 */
	public void setViewMappedWithSourceName(Map<String,View> viewMappedWithSourceName) {
		this.viewMappedWithSourceName = viewMappedWithSourceName;
	}
}
