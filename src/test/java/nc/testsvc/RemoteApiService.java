package nc.testsvc;

import nc.core.util.service.AbstractServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * A service's client of the remote /api service; the context path ends with "/" so that the
 * joining of paths is put to work.
 */
@Service
public class RemoteApiService extends AbstractServiceImpl {

    @Autowired
    private Environment environment;

    @Override
    protected String getContextPath() {
        return "http://localhost:" + environment.getProperty("local.server.port") + "/api/";
    }
}
