/*
 * Holds the deployment state of one virtual data store as a persisted node keyed by the store's
 * name, together with a status value and a free-text description. The manager class in this
 * package registers, stores, finds, removes and lists these records.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.persistence.virtualdatastore;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.DeployStatus;

@NodeEntity(name = "VirtualDataStoreDeploymentStatus")
public class VirtualDataStoreDeploymentStatusEntity {

    /**
     * The name is the identifier, so the manager's find and remove calls look a record up by this
     * value and there is one status per store name.
     */
    @Id
    @Property
    private String vdsName;

    @Property
    private DeployStatus status;

    @Property
    private String statusDescription;

    public VirtualDataStoreDeploymentStatusEntity() {
        // Needed for Persistence API
    }

    /**
     * Fills all three persisted properties at once, so a new record can be handed straight to
     * persistDeploymentStatus.
     */
    public VirtualDataStoreDeploymentStatusEntity(String vdsName, DeployStatus status, String statusDescription) {
        this.vdsName = vdsName;
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public String getVdsName() {
        return vdsName;
    }

    public void setVdsName(String vdsName) {
        this.vdsName = vdsName;
    }

    public DeployStatus getStatus() {
        return status;
    }

    public void setStatus(DeployStatus status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
