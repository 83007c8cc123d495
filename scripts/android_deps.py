#!/usr/bin/env python3
"""Resolves the Android/AndroidX libraries (highest version wins) into scripts/target/android/:
deps.jar (all their classes), res/ (mended copies), aapt.txt, AndroidManifest.xml, test-config/."""
import hashlib, json, os, re, shutil, sys, urllib.error, urllib.request, zipfile
import xml.etree.ElementTree as ET

REPOS = ['https://repo.maven.apache.org/maven2', 'https://dl.google.com/dl/android/maven2']
CACHE = os.path.expanduser('~/.m2/android-cache')
ROOTS = '''androidx.compose.runtime:runtime:1.7.6 androidx.compose.ui:ui:1.7.6
androidx.compose.foundation:foundation:1.7.6 androidx.compose.material3:material3:1.3.1
androidx.compose.material:material-icons-extended:1.7.6 androidx.activity:activity-compose:1.9.3
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7 androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 androidx.lifecycle:lifecycle-runtime-ktx:2.8.7
androidx.core:core-ktx:1.15.0 androidx.core:core-splashscreen:1.0.1 io.coil-kt:coil-compose:2.7.0
com.google.android.gms:play-services-tasks:18.2.0 com.google.firebase:firebase-common:21.0.0
androidx.compose.ui:ui-test-junit4:1.7.6 androidx.compose.ui:ui-test-manifest:1.7.6
androidx.test:core:1.7.0 androidx.test.ext:junit:1.3.0 androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-core:3.7.0'''.split()
BOM = 'androidx.compose:compose-bom:2024.12.01'
SKIP = ('org.jetbrains.', 'com.squareup.', 'com.google.code.gson:', 'junit:', 'org.hamcrest:')  # from Maven


def fetch(g, a, v, name):
    path = os.path.join(CACHE, g, a, v, name)
    if not os.path.exists(path) and not os.path.exists(path + '.404'):
        data = None
        for repo in REPOS:
            try:
                data = urllib.request.urlopen(f"{repo}/{g.replace('.', '/')}/{a}/{v}/{name}", timeout=120).read()
                break
            except urllib.error.HTTPError as e:
                if e.code != 404:
                    raise
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(f'{path}.{os.getpid()}', 'wb') as f:
            f.write(data or b'')
        os.replace(f'{path}.{os.getpid()}', path if data is not None else path + '.404')
    return path if os.path.exists(path) else None


def vkey(v):
    parts = [(1, int(p)) if p.isdigit() else (-1, p) for p in re.findall(r'\d+|[a-z]+', v.lower())]
    return parts + [(0, '')] * (8 - len(parts))


def clean(v):
    return re.split(r'[,\]\)]', v.strip('[('))[0].strip()


def pom(g, a, v):
    root = ET.parse(fetch(g, a, v, f'{a}-{v}.pom')).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}')[-1]
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    par = root.find('parent')
    mgmt = {}
    if par is not None:
        pp = pom(par.findtext('groupId'), par.findtext('artifactId'), par.findtext('version'))
        props = {**pp['props'], **props, 'project.parent.version': par.findtext('version')}
        mgmt = pp['mgmt']
    for p in root.find('properties') or []:
        props[p.tag] = p.text or ''
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        mgmt[sub(d.findtext('groupId')) + ':' + sub(d.findtext('artifactId'))] = sub(d.findtext('version'))
    deps = []
    for d in root.findall('dependencies/dependency'):
        ga = sub(d.findtext('groupId')) + ':' + sub(d.findtext('artifactId'))
        if d.findtext('scope', 'compile') in ('compile', 'runtime') and d.findtext('optional') != 'true':
            deps.append((ga, clean(sub(d.findtext('version')) or mgmt.get(ga, ''))))
    ext = 'aar' if root.findtext('packaging') == 'aar' else 'jar'
    return {'props': props, 'mgmt': mgmt, 'deps': deps, 'ext': ext,
            'gradle': 'published-with-gradle-metadata' in open(fetch(g, a, v, f'{a}-{v}.pom')).read()}


def node(ga, v):
    """(dependencies, artifact file names, redirect, constraints) of one module version."""
    g, a = ga.split(':')
    p = pom(g, a, v)
    mod = p['gradle'] and fetch(g, a, v, f'{a}-{v}.module')
    if not mod:
        return p['deps'], [f'{a}-{v}.{p["ext"]}'], None, {}
    rank = {'androidJvm': 0, 'jvm': 1}
    vs = [x for x in json.load(open(mod))['variants'] if x.get('attributes', {}).get('org.gradle.usage') == 'java-runtime'
          and x['attributes'].get('org.gradle.category', 'library') == 'library']
    best = min(vs, key=lambda x: (rank.get(x['attributes'].get('org.jetbrains.kotlin.platform.type'), 2),
                                  x['attributes'].get('org.gradle.jvm.environment') != 'android'))
    if 'available-at' in best:
        at = best['available-at']
        return [], [], (at['group'] + ':' + at['module'], at['version']), {}
    ver = lambda d: clean(d.get('version', {}).get('requires') or d.get('version', {}).get('strictly', ''))
    deps = [(d['group'] + ':' + d['module'], ver(d))
            for d in best.get('dependencies', []) if d.get('attributes', {}).get('org.gradle.category') != 'platform']
    cons = {d['group'] + ':' + d['module']: ver(d) for d in best.get('dependencyConstraints', [])}
    return deps, [f['url'] for f in best.get('files', [])], None, cons


def resolve():
    best, info = {}, {}
    for r in ROOTS:
        g, a, v = r.split(':')
        best[g + ':' + a] = v
    while True:
        changed, seen, todo, cons = False, set(), [r.rsplit(':', 1)[0] for r in ROOTS], dict(pom(*BOM.split(':'))['mgmt'])
        while todo:
            ga = todo.pop()
            if ga in seen or ga.startswith(SKIP):
                continue
            seen.add(ga)
            info[ga, best[ga]] = info.get((ga, best[ga])) or node(ga, best[ga])
            deps, _, redirect, c = info[ga, best[ga]]
            for dga, dv in c.items():
                cons[dga] = max(dv, cons.get(dga, dv), key=vkey)
            for dga, dv in deps + ([redirect] if redirect else []):
                if dv and (dga not in best or vkey(dv) > vkey(best[dga])):
                    best[dga], changed = dv, True
                todo.append(dga)
        for ga in seen:  # constraints (BOM, Gradle metadata) raise the versions of modules in the graph
            if cons.get(ga) and vkey(cons[ga]) > vkey(best[ga]):
                best[ga], changed = cons[ga], True
        if not changed:
            return [(ga, best[ga], info[ga, best[ga]][1]) for ga in sorted(seen)]


def mend_res(z, prefix, dest):
    for n in z.namelist():
        if not n.startswith(prefix) or n.endswith('/'):
            continue
        folder = n.split('/')[1]
        if any(int(q[1:]) >= 31 for q in folder.split('-') if re.fullmatch(r'v\d+', q)):
            continue
        data = z.read(n)
        if n.endswith('.xml'):
            t = re.sub(r'<id (name="[^"]*")\s*(/>|>\s*</id>)', r'<item type="id" \1/>', data.decode('utf-8'))
            t = ''.join(l for l in t.splitlines(True) if 'android:lStar' not in l)
            data = t.encode('utf-8')
        out = os.path.join(dest, n[len(prefix):])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'wb').write(data)


def main(out='scripts/target/android'):
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
    libs = resolve()
    stamp = hashlib.sha1((repr(libs) + open(__file__).read()).encode()).hexdigest()
    if not os.path.exists(f'{out}/deps.jar') or open(f'{out}/stamp').read() != stamp:
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        jars, res, pkgs = [], [], []
        for ga, v, files in libs:
            g, a = ga.split(':')
            for name in files:
                path = fetch(g, a, v, name)
                if not name.endswith('.aar'):
                    jars.append(zipfile.ZipFile(path))
                    continue
                z = zipfile.ZipFile(path)
                jars += [zipfile.ZipFile(z.open(n)) for n in z.namelist()
                         if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
                has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
                if has_res:
                    mend_res(z, 'res/', f'{out}/res/{g}.{a}')
                    res.append(f'-S {out}/res/{g}.{a}')
                if (has_res or 'R.txt' in z.namelist() and z.read('R.txt').strip()) and pkg not in pkgs:
                    pkgs.append(pkg)
        merged, services = zipfile.ZipFile(f'{out}/deps.jar', 'w', zipfile.ZIP_DEFLATED, compresslevel=1), {}
        names = set()
        for j in jars:
            for n in j.namelist():
                if n.endswith('/') or n in names or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))$', n):
                    continue
                if n.startswith('META-INF/services/'):
                    services[n] = services.get(n, b'') + j.read(n).rstrip() + b'\n'
                    continue
                names.add(n)
                merged.writestr(n, j.read(n))
        for n, data in services.items():
            merged.writestr(n, data)
        merged.close()
        open(f'{out}/aapt.txt', 'w').write(' '.join(res) + ' --extra-packages ' + ':'.join(pkgs))
        open(f'{out}/stamp', 'w').write(stamp)
    manifest = open('src/main/AndroidManifest.xml').read()
    open(f'{out}/AndroidManifest.xml', 'w').write(manifest.replace('</application>',  # ui-test-manifest's entry
        '<activity android:name="androidx.activity.ComponentActivity" android:exported="true"/></application>'))
    os.makedirs(f'{out}/test-config/com/android/tools', exist_ok=True)
    top, pkg = os.getcwd(), re.search(r'package="([^"]+)"', manifest).group(1)
    open(f'{out}/test-config/com/android/tools/test_config.properties', 'w').write(
        f'android_merged_manifest={top}/{out}/AndroidManifest.xml\nandroid_resource_apk={top}/target/app.ap_\n'
        f'android_custom_package={pkg}\n')
    print(f'android_deps: {len(libs)} libraries')


if __name__ == '__main__':
    main(*sys.argv[1:])
