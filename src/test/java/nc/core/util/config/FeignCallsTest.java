/*
 * Starts the test service on a random port, where a test controller plays the authorization
 * server, and drives it through the library's Feign clients and a plain TestRestTemplate. The
 * autowired controller is the same bean that serves those requests, so its recorded content type
 * and call counter show what arrived over HTTP. Saved tokens stay in the shared context from one
 * test to the next, and the tests here use different token values.
 */
package nc.core.util.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import feign.FeignException;
import feign.RetryableException;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import nc.core.util.domain.authorization.JSONWebTokenDetails;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.services.auth.JSONWebTokenService;
import nc.core.util.interfaces.services.auth.RefreshTokenService;
import nc.core.util.interfaces.services.auth.feign.JSONWebTokenFeignService;
import nc.core.util.interfaces.services.base.PermissionService;
import nc.core.util.interfaces.services.base.ResourceTypeService;
import nc.core.util.interfaces.services.base.StaticConfigurationService;
import nc.core.util.utils.RestUrl;
import nc.core.util.utils.permission.PermissionDetailsUtils;
import nc.testsvc.AuthorizationServerController;
import nc.testsvc.TestServiceApplication;
import nc.testsvc.services.feign.RemoteServiceClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.bind.annotation.RequestMapping;

@SpringBootTest(classes = TestServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class FeignCallsTest {

    @Autowired
    private JSONWebTokenFeignService jsonWebTokenFeignService;

    @Autowired
    private RemoteServiceClient remoteServiceClient;

    @Autowired
    private AuthorizationServerController authorizationServer;

    @Autowired
    private TestRestTemplate testRestTemplate;

    @Test
    void savesAndReadsTokensThroughTheAuthorizationServer() {
        UUID baseUserUuid = UUID.randomUUID();
        // A fixed time keeps the expected value independent of the clock.
        Timestamp expiration = Timestamp.valueOf("2030-01-02 03:04:05");
        JSONWebTokenDetails saved = jsonWebTokenFeignService.save(new JSONWebTokenDetails("token-1", baseUserUuid, expiration, "client"));
        assertEquals("token-1", saved.getToken());

        JSONWebTokenDetails byToken = jsonWebTokenFeignService.get("token-1");
        assertEquals(baseUserUuid, byToken.getBaseUserUuid());
        assertEquals(expiration, byToken.getExpirationTime());
        assertEquals("client", byToken.getClientId());
        // The controller keeps the content type of a request it served; after these calls it must
        // be application/json.
        assertEquals("application/json", authorizationServer.lastContentType);
        assertEquals("token-1", jsonWebTokenFeignService.get(baseUserUuid).getToken());
    }

    @Test
    void remoteErrorsArriveAsGeneralException() {
        // A GeneralException thrown remotely is rebuilt on the client side with both its message
        // code and its message text.
        GeneralException remote = assertThrows(GeneralException.class, () -> jsonWebTokenFeignService.get("unknown"));
        assertSame(MessageCodes.GEN_ResourceNotFound, remote.getMsgCode());
        assertEquals("No token unknown", remote.getMessage());

        // A response the client cannot read and an empty one both turn into GEN_UnknownFailure,
        // not into some other exception type.
        GeneralException unreadable = assertThrows(GeneralException.class, () -> remoteServiceClient.unreadable());
        assertSame(MessageCodes.GEN_UnknownFailure, unreadable.getMsgCode());
        assertSame(MessageCodes.GEN_UnknownFailure, assertThrows(GeneralException.class, () -> remoteServiceClient.empty()).getMsgCode());

        // Without Hystrix, a 404 answer is not converted: it stays a FeignException that carries
        // the status.
        FeignException notFound = assertThrows(FeignException.class, () -> remoteServiceClient.missing());
        assertEquals(404, notFound.status());
    }

    @Test
    void retryableFailureIsNotRetried() {
        // The counter is read before the call rather than assumed to be zero, because other tests
        // share the controller. Growing by exactly one proves the RetryableException came back
        // after a single attempt, so no retryer repeated it.
        int before = authorizationServer.busyCalls.get();
        assertThrows(RetryableException.class, () -> remoteServiceClient.busy());
        assertEquals(before + 1, authorizationServer.busyCalls.get());
    }

    @Test
    void exceptionHandlerAnswersWithGeneralException() {
        // Plain HTTP bypasses the Feign error handling, so this sees the controller's own answer:
        // status 500 and a JSON body whose msgCode is the code string. A GeneralException keeps
        // its code, and any other exception becomes GEN_UnknownFailure with its own message.
        ResponseEntity<Map> general = testRestTemplate.getForEntity("/auth/jsonWebToken/getByToken?token=nope", Map.class);
        assertEquals(500, general.getStatusCodeValue());
        assertEquals("GEN_ResourceNotFound", general.getBody().get("msgCode"));
        assertEquals("No token nope", general.getBody().get("message"));

        ResponseEntity<Map> other = testRestTemplate.getForEntity("/auth/failure", Map.class);
        assertEquals(500, other.getStatusCodeValue());
        assertEquals("GEN_UnknownFailure", other.getBody().get("msgCode"));
        assertEquals("broken", other.getBody().get("message"));
    }

    @Test
    void formBodiesAreSentAsMultipart(@TempDir File folder) throws Exception {
        File file = new File(folder, "a.txt");
        Files.write(file.toPath(), "file bytes".getBytes());

        // Each upload overload, taking a MultipartFile, a File or a byte array, must be sent as a
        // multipart form and come back as the text the server read from it.
        assertEquals("multipart bytes", remoteServiceClient.upload(new MockMultipartFile("file", "multipart bytes".getBytes())));
        assertEquals("file bytes", remoteServiceClient.upload(file));
        assertEquals("array bytes", remoteServiceClient.upload("array bytes".getBytes()));
    }

    @Test
    void serviceContractsMatchRestUrlAndAreServed() {
        // The mapped paths of each service interface must equal the RestUrl constants exactly, so
        // adding, removing or renaming a path in one place without the other fails here.
        assertEquals(Set.of(RestUrl.AuthorizationServer.jsonWebTokenGetByToken, RestUrl.AuthorizationServer.jsonWebTokenGetByBaseUserUuid,
                RestUrl.AuthorizationServer.jsonWebTokenSave), paths(JSONWebTokenService.class));
        assertEquals(Set.of(RestUrl.AuthorizationServer.refreshToken), paths(RefreshTokenService.class));
        assertEquals(Set.of(RestUrl.BaseService.permission, RestUrl.BaseService.permissionDelete, RestUrl.BaseService.permissionList),
                paths(PermissionService.class));
        assertEquals(Set.of(RestUrl.BaseService.resourceTypes), paths(ResourceTypeService.class));
        assertEquals(Set.of(RestUrl.BaseService.setStaticParameter), paths(StaticConfigurationService.class));

        // The id 7 is what the test controller answers; these calls show that the contract paths
        // are served under /api and that the bodies read back.
        PermissionDetails saved = testRestTemplate.postForObject("/api" + RestUrl.BaseService.permission,
                PermissionDetailsUtils.newPermissionDetails(UUID.randomUUID(), null, UUID.randomUUID()), PermissionDetails.class);
        assertEquals(7, saved.getId());
        PermissionList list = testRestTemplate.postForObject("/api" + RestUrl.BaseService.permissionList,
                new PermissionFilter(null, null, null, null, 1, 20, null, null), PermissionList.class);
        assertEquals(20, list.getPageSize());
        // 5 is passed as a uri variable for the delete path's template, and the call must answer
        // 200.
        assertEquals(200, testRestTemplate.exchange("/api" + RestUrl.BaseService.permissionDelete, HttpMethod.DELETE, null, Void.class, 5)
                .getStatusCodeValue());
    }

    /**
     * Collects the RequestMapping values of every public method of the interface;
     * findMergedAnnotation also sees composed mappings such as GetMapping. A method without any
     * mapping yields null and fails with NullPointerException, so every method must be mapped. The
     * TreeSet drops duplicate paths, and Set.equals ignores order.
     */
    private static Set<String> paths(Class<?> service) {
        Set<String> paths = new TreeSet<>();
        for (Method method : service.getMethods()) {
            paths.addAll(Arrays.asList(AnnotatedElementUtils.findMergedAnnotation(method, RequestMapping.class).value()));
        }
        return paths;
    }
}
