#!/usr/bin/env python3
"""Compiles the tree while work is under way: runs `mvn compile` in a build directory of its own and,
until it passes, leaves out for this build alone every file that fails (its own list; it starts
from build/excluded.txt less the files under the --own prefixes, which it tries, or from nothing
with --all). Prints the errors of the files under the --own prefixes, what it left out, and which
listed files compile now.
  python3 build/devbuild.py --dir /tmp/b1 [--own com/zenreren/znbkk ...] [--all] [--test]
With --test it then runs `mvn test` (add -Dtest=... through --mvn)."""
import argparse, os, re, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument('--dir', required=True)
ap.add_argument('--own', nargs='*', default=[])
ap.add_argument('--test', action='store_true')
ap.add_argument('--all', action='store_true')
ap.add_argument('--mvn', default='')
a = ap.parse_args()
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.makedirs(a.dir, exist_ok=True)
wip = os.path.join(a.dir, 'wip-excluded.txt')
listed = {l.strip() for l in open(os.path.join(root, 'build/excluded.txt')) if l.strip() and not l.startswith('#')}
start = set() if a.all else {p for p in listed if not any(o in p for o in a.own)}
open(wip, 'w').write('\n'.join(sorted(start)) + '\n')
left, owned_errors = set(start), {}
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx2g'))
main_src = os.path.join(a.dir, 'main-src') + '/'
for it in range(1, 15):
    cmd = 'mvn -B -o -q compile -Dexcluded.ignoreList=true -Dbuild.dir=%s -Dexcluded.extra=%s %s' % (a.dir, wip, a.mvn)
    r = subprocess.run(cmd, shell=True, cwd=root, capture_output=True, text=True, env=env)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        break
    bad = {}
    for line in out.splitlines():
        m = re.search(re.escape(main_src) + r'([^\s:\[]+\.(?:kt|java))', line)
        if m:
            rel = m.group(1)
            p = 'src/main/java/' + rel if os.path.exists(os.path.join(root, 'src/main/java', rel)) else 'stubs/java/' + rel
            bad.setdefault(p, []).append(line.replace(main_src, '').strip())
    if not bad:
        print('\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:6000]); sys.exit(1)
    for p, errs in bad.items():
        if any(o in p for o in a.own):
            owned_errors.setdefault(p, list(dict.fromkeys(errs)))
    left |= set(bad)
    open(wip, 'w').write('\n'.join(sorted(left)) + '\n')
else:
    print('did not settle'); sys.exit(1)
print('compiled; left out for this build: %d files (%d of them not in build/excluded.txt)' % (len(left), len(left - listed)))
for p in sorted(left - listed):
    print('  left out, not listed: ' + p)
for p, errs in sorted(owned_errors.items()):
    print('\n== errors in ' + p)
    for e in errs[:15]:
        print('   ' + e)
now_ok = sorted(p for p in listed if p not in left)
if now_ok:
    print('\nlisted in build/excluded.txt but compiling now (%d):' % len(now_ok))
    for p in now_ok:
        print('  ' + p)
if a.test:
    r = subprocess.run('mvn -B -o -q test -Dexcluded.ignoreList=true -Dbuild.dir=%s -Dexcluded.extra=%s %s' % (a.dir, wip, a.mvn), shell=True, cwd=root)
    sys.exit(r.returncode)
