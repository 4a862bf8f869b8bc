// Lays out what is compiled: src/main/java less the first-commit files that build/excluded.txt
// names (each one does not compile yet), and stubs/java, copied to target/main-src.
// -Dexcluded.extra=FILE names more paths to leave out, and -Dexcluded.ignoreList=true drops
// build/excluded.txt (build/devbuild.py uses both while work is under way).
import java.nio.file.*

def base = project.basedir.toPath()
def lines = { File f -> f.isFile() ? f.readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } : [] }
def ignoreList = (session.userProperties['excluded.ignoreList'] ?: session.systemProperties['excluded.ignoreList']) == 'true'
def listed = ignoreList ? ([] as Set) : lines(new File(project.basedir, 'build/excluded.txt')).toSet()
def extra = session.userProperties['excluded.extra'] ?: session.systemProperties['excluded.extra']
def excluded = listed + (extra ? lines(new File(extra)).toSet() : [] as Set)
def out = Paths.get(project.build.directory, 'main-src')
if (Files.exists(out)) out.toFile().deleteDir()
int kept = 0, left = 0
['src/main/java', 'stubs/java'].each { dir ->
    def src = base.resolve(dir)
    if (!Files.isDirectory(src)) return
    Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
        def rel = base.relativize(p).toString().replace('\\', '/')
        if (excluded.contains(rel)) { if (listed.contains(rel)) left++; return }
        def t = out.resolve(src.relativize(p)); Files.createDirectories(t.parent); Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING)
        if (dir == 'src/main/java') kept++
    }
}
log.info("Sources compiled from src/main/java: ${kept}; first-commit files left out (build/excluded.txt): ${left}")
