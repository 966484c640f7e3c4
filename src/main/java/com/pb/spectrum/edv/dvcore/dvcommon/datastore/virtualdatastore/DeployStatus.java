/*
 * Lists the two outcomes a virtual data store deployment can end in.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore;

/**
 * Outcome of deploying a virtual data store.
 */
public enum DeployStatus {
	Deployed,
	Failed
}
