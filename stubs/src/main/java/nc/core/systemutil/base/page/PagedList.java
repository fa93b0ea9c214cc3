// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.base.page;

/**
 * Base of one page of a list: the page size and the count of all elements.
 */
public class PagedList {

    private int pageSize;
    private long totalElements;

    protected PagedList() {
    }

    public PagedList(int pageSize, long totalElements) {
        this.pageSize = pageSize;
        this.totalElements = totalElements;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }
}
