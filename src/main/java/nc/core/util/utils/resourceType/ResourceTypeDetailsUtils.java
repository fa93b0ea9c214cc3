/*
 * Finds resource type details by their resource extending entity name.
 */
package nc.core.util.utils.resourceType;

import java.util.List;

import nc.core.util.domain.resourceType.ResourceTypeDetails;

public class ResourceTypeDetailsUtils {

	public static ResourceTypeDetails findResourceTypeDetailsByClass(
			List<ResourceTypeDetails> resourceTypeDetailsList,
			String className) {
		
		// Returns the first match in list order, or null when nothing matches. A null list, or an
		// entry whose getResourceExtendingEntity is null, throws NullPointerException.
		return resourceTypeDetailsList.stream()
			.filter(resourceTypeDetails ->
				resourceTypeDetails.getResourceExtendingEntity().equals(className))
			.findFirst()
			.orElse(null);
	}
}
