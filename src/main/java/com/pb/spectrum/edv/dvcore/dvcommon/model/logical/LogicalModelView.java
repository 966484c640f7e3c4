/*
 * Presents a logical model as a View. The name comes from the model and the type is always
 * Logical. A table's columns are the attributes of the model entity with that name. Table info is
 * not supported and always throws.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.logical;

import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.Attribute;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.Entity;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.LogicalModel;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.metadata.integration.api.model.ModelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LogicalModelView implements View {

	private LogicalModel logicalModel;

	public LogicalModelView(LogicalModel logicalModel) {
		this.logicalModel = logicalModel;
	}

	public LogicalModel getLogicalModel() {
		return logicalModel;
	}

	@Override
	public String getName() {
		return logicalModel.getName();
	}

	@Override
	public ModelType getType() {
		return ModelType.Logical;
	}

	@Override
	public List<BaseViewTableInfo> getTableInfo() {
		// Callers must not ask a logical view for table info; this always throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<? extends EntityItemColumn> getColumns(String tableName) {
		List<Attribute> columnList = new ArrayList<Attribute>();
		// Names are compared ignoring case and the first match wins, so "customer" matches an
		// entity named Customer.
		Optional<Entity> matchedEntity = logicalModel.getEntities().stream()
				.filter(entity -> entity.getName().equalsIgnoreCase(tableName)).findFirst();

		// With no matching entity an empty list is returned, not null.
		if (matchedEntity.isPresent()) {
			columnList = matchedEntity.get().getAttributes();
		}
		return columnList;
	}
}
