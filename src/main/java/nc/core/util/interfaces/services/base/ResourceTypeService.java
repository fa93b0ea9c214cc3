/*
 * Maps the resource type endpoints. GET /resourceTypes returns the list, and POST /resourceTypes
 * takes no body but also returns a list of ResourceTypeDetails.
 */
package nc.core.util.interfaces.services.base;

import java.util.List;

import nc.core.util.domain.resourceType.ResourceTypeDetails;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface ResourceTypeService {
    @RequestMapping(value = "/resourceTypes", method = RequestMethod.GET)
    List<ResourceTypeDetails> list();

    @RequestMapping(value = "/resourceTypes", method = RequestMethod.POST)
    List<ResourceTypeDetails> save();
}
