/*
 * Spring Data repository giving CRUD access to EnumHolder by Long id.
 */
package nc.testsvc;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EnumHolderRepository extends JpaRepository<EnumHolder, Long> {
}
