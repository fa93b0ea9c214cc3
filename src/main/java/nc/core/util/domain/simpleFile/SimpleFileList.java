/*
 * Pairs one page of SimpleFileDetails entries with the paging totals that PagedList keeps.
 */
package nc.core.util.domain.simpleFile;

import java.util.List;

import nc.core.systemutil.base.page.PagedList;

public class SimpleFileList extends PagedList {
    private List<SimpleFileDetails> fileList;

    protected SimpleFileList() {
    }

    public SimpleFileList(int pageSize, long totalElements, List<SimpleFileDetails> fileList) {
        // The paging totals go to PagedList, and the list is kept as passed, with its size never
        // checked against pageSize.
        super(pageSize, totalElements);
        this.fileList = fileList;
    }

    public List<SimpleFileDetails> getFileList() {
        return fileList;
    }

    public void setFileList(List<SimpleFileDetails> fileList) {
        this.fileList = fileList;
    }
}
