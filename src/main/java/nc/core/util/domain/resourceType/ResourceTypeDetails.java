/*
 * Carries resource-type data: the five common resource fields held by ResourceDetails plus one
 * extra string, resourceExtendingEntity, which a getter reads and a setter can replace.
 */
package nc.core.util.domain.resourceType;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class ResourceTypeDetails extends ResourceDetails {
	private String resourceExtendingEntity;

	protected ResourceTypeDetails() {
	}

	public ResourceTypeDetails(UUID uuid, UUID ownerUuid, Timestamp createdDate, Timestamp lastModifiedDate,
			ResourceStatusEnum resourceStatusEnum, String resourceExtendingEntity) {
		// The first five arguments go to ResourceDetails unchanged, and only the last one is
		// stored in this class.
		super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
		this.resourceExtendingEntity = resourceExtendingEntity;
	}

	public String getResourceExtendingEntity() {
		return resourceExtendingEntity;
	}

	public void setResourceExtendingEntity(String resourceExtendingEntity) {
		this.resourceExtendingEntity = resourceExtendingEntity;
	}

}
