/*
 * Builds PermissionDetails values that always start in the ACTIVE status and pass null as the
 * first constructor argument. The resource is known only by its UUID, through a stub from
 * ResourceDetailsUtils.getResourceDetails.
 */
package nc.core.util.utils.permission;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.utils.resource.ResourceDetailsUtils;

public class PermissionDetailsUtils {

	public static PermissionDetails newPermissionDetails(UUID ownerUuid, AccessRightEnum accessRightEnum, Timestamp from, Timestamp to, UUID resourceUuid) {
		return new PermissionDetails(null, ownerUuid, accessRightEnum, from, to, ResourceDetailsUtils.getResourceDetails(resourceUuid), PermissionStatusEnum.ACTIVE);
	}

	/**
	 * Same as the five-argument form, but passes null for both the from and to timestamps.
	 */
	public static PermissionDetails newPermissionDetails(UUID ownerUuid, AccessRightEnum accessRightEnum, UUID resourceUuid) {
		return new PermissionDetails(null, ownerUuid, accessRightEnum, null, null, ResourceDetailsUtils.getResourceDetails(resourceUuid), PermissionStatusEnum.ACTIVE);
	}
}
