/*
 * Marker type for event payloads; it only requires Java serializability.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore;

import java.io.Serializable;

public interface ProductEventPayload extends Serializable {

}
