/*
 * Builds ResourceDetails stubs from a UUID, and maps entity lists to detail lists with a function
 * the caller supplies.
 */
package nc.core.util.utils.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import nc.core.util.domain.resource.ResourceDetails;

public class ResourceDetailsUtils {

	public static ResourceDetails getResourceDetails(UUID uuid) {
		// Only the UUID is set; the other four constructor arguments are null.
		return new ResourceDetails(uuid, null, null, null, null);
	}

	public static<TDetails, TEntity> List<TDetails> newDetailsList(List<TEntity> entityList,
			Function<TEntity, TDetails> newDetailsFunction) {

		List<TDetails> list = new ArrayList<>();

		// A null entityList yields an empty list, not null; otherwise the output keeps the input's
		// order and size.
		if (entityList != null) {

			for (TEntity entity : entityList) {
				list.add(newDetailsFunction.apply(entity));
			}
		}

		return list;
	}
}
