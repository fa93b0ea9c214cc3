package nc.core.util.domain.resource.builders;

import nc.core.util.domain.resource.ResourceDetails;

/**
 * This builder will be used to build concrete ResourceDetails object
 */
public final class ResourceDetailsBuilder extends AbstractResourceDetailsBuilder<ResourceDetails, ResourceDetailsBuilder> {

    /**
     * Fields never set are passed as null. Each call creates a new object, so the builder can be
     * reused.
     */
    @Override
    public ResourceDetails build() {
        return new ResourceDetails(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
    }
}
