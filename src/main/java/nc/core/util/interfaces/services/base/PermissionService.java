/*
 * Declares three permission endpoints through Spring MVC annotations. POST /permission saves a
 * PermissionDetails, DELETE /permission/{id} deletes by integer id, and POSTing a PermissionFilter
 * to /permissions returns a PermissionList. Because the paths and HTTP methods live only in these
 * annotations, any implementation or client proxy of this interface shares the same contract.
 */
package nc.core.util.interfaces.services.base;

import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface PermissionService {
    @RequestMapping(value = "/permission", method = RequestMethod.POST)
    PermissionDetails save(@RequestBody PermissionDetails permission);

    @RequestMapping(value = "/permission/{id}", method = RequestMethod.DELETE)
    void delete(@PathVariable(value = "id") Integer id);

    @RequestMapping(value = "/permissions", method = RequestMethod.POST)
    PermissionList list(@RequestBody PermissionFilter filter);
}
