#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (run by Maven at generate-sources).

1. Unpacks each AAR that Maven copied to target/aars and puts its classes on the class path (target/classes).
2. Copies the libraries' resources with the textual fixes that aapt 10 needs (fix_library_res).
3. Links the app's resources with them into target/resources.apk (read by Robolectric).
4. Writes an R class for each library package, with the final ids of that library's own symbols.
5. Checks that the ids aapt gave the app's resources are those of the committed R.java.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR_ID = '0x01010647'  # android:lStar, unknown to the API 29 framework that aapt has


def unzip(path, dest, skip_meta=False):
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if not (skip_meta and n.startswith('META-INF/')):
                z.extract(n, dest)


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(T + '/aars/*.aar')):
        d = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            unzip(aar, d)
        for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
            if os.path.exists(jar):
                unzip(jar, T + '/classes', skip_meta=True)
        libs.append(d)
    return libs


def fix_library_res(libs):
    """Copies library resources, fixed for aapt 10; returns the copied res folders.

    aapt 10 rejects <id> in values, a format on a re-declared android: attr, <macro>, forward @id/
    references in layouts and percent dimens; each becomes the older form that means the same.
    """
    macros, out = {}, []
    for d in libs:
        for f in glob.glob(d + '/res/values*/*.xml'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
                macros[name] = value.strip()
    for d in libs:
        if not os.path.isdir(d + '/res') or not os.listdir(d + '/res'):
            continue
        dest = os.path.join(T, 'libres', os.path.basename(d))
        shutil.rmtree(dest, ignore_errors=True)
        shutil.copytree(d + '/res', dest)
        for f in glob.glob(dest + '/*/*.xml'):
            s = orig = open(f, encoding='utf-8').read()
            folder = os.path.basename(os.path.dirname(f))
            if folder.startswith('values'):
                s = re.sub(r'<id name=', '<item type="id" name=', s).replace('</id>', '</item>')
                s = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if folder.startswith('layout'):
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            if s != orig:
                open(f, 'w', encoding='utf-8').write(s)
        out.append(dest)
    return out


def lstar_package():
    d = T + '/lstar'
    os.makedirs(d + '/res/values', exist_ok=True)
    open(d + '/AndroidManifest.xml', 'w').write('<manifest package="android"/>\n')
    open(d + '/res/values/attrs.xml', 'w').write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="%s"/></resources>\n' % LSTAR_ID)
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', d + '/AndroidManifest.xml', '-S', d + '/res',
                    '-I', FRAMEWORK, '-F', d + '/lstar.apk'], check=True)
    return d + '/lstar.apk'


def read_symbols(path):
    """R.txt lines 'int type name value' -> {(type, name): (kind, value)}"""
    syms = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        syms[(typ, name)] = (kind, value)
    return syms


def write_library_r(libs, final):
    root = T + '/generated-sources/r'
    shutil.rmtree(root, ignore_errors=True)
    done = set()
    for d in libs:
        if not os.path.exists(d + '/R.txt'):
            continue
        package = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
        if package in done or package == 'com.app.pureple':
            continue
        done.add(package)
        types = {}
        for (typ, name), (kind, _) in read_symbols(d + '/R.txt').items():
            value = final.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))[1]
            types.setdefault(typ, []).append('        public static %s %s = %s;' % (kind, name, value))
        body = ''.join('    public static final class %s {\n%s\n    }\n' % (t, '\n'.join(f)) for t, f in types.items())
        path = os.path.join(root, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def check_app_ids(final):
    committed = open('src/main/java/com/app/pureple/R.java').read()
    bad = []
    for typ, block in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', committed, re.S):
        if typ in ('anim', 'attr', 'styleable'):
            continue
        for name, value in re.findall(r'public static int (\w+) *= *(0x[0-9a-fA-F]+);', block):
            got = final.get((typ, name), (None, None))[1]
            if got is None or int(got, 16) != int(value, 16):
                bad.append('%s/%s: R.java %s, aapt %s' % (typ, name, value, got))
    if bad:
        sys.exit('resource ids differ from R.java:\n' + '\n'.join(bad[:50]))


def main():
    libs = unpack_aars()
    libres = fix_library_res(libs)
    gen = T + '/aapt-r'
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--max-res-version', '29',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for r in libres:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-I', lstar_package(), '-A', 'src/main/assets', '-F', T + '/resources.apk',
            '-J', gen, '--output-text-symbols', gen]
    subprocess.run(cmd, check=True)
    final = read_symbols(gen + '/R.txt')
    write_library_r(libs, final)
    check_app_ids(final)


if __name__ == '__main__':
    main()
