/*
 * Tells whether the database schema is generated at startup: true only when
 * spring.jpa.hibernate.ddl-auto is exactly create or create-drop, compared case-sensitively.
 */
package nc.core.util.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class HibernateConfiguration {

	@Value("${spring.jpa.hibernate.ddl-auto}")
	private String jdbc_hibernate_ddl_auto;

	public boolean isSetupRequired() throws Exception {
		return jdbc_hibernate_ddl_auto.equals("create") || jdbc_hibernate_ddl_auto.equals("create-drop");
	}
}
