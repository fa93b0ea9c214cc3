/*
 * Adds a resource status criterion to the paging and ordering fields of OrderedPageFilter; the
 * first four constructor arguments go straight to the superclass constructor.
 */
package nc.core.util.utils.resource;

import nc.core.systemutil.base.page.OrderedPageFilter;
import nc.core.systemutil.enums.SortingOrderEnum;
import nc.core.util.enums.ResourceStatusEnum;

public class ResourceStatusFilter extends OrderedPageFilter {

	private ResourceStatusEnum resourceStatus;

	/**
	 * The protected no-argument constructor leaves resourceStatus null until setResourceStatus is
	 * called.
	 */
	protected ResourceStatusFilter() {
	}

	public ResourceStatusFilter(Integer page, Integer pageSize, String orderBy, SortingOrderEnum sortingOrder,
			ResourceStatusEnum resourceStatus) {
		super(page, pageSize, orderBy, sortingOrder);
		this.resourceStatus = resourceStatus;
	}

	public ResourceStatusEnum getResourceStatus() {
		return resourceStatus;
	}

	public void setResourceStatus(ResourceStatusEnum resourceStatus) {
		this.resourceStatus = resourceStatus;
	}
}
