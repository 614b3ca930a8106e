#!/bin/sh
# Links src/main/res into target/app.apk, keeping the ids of R.java, and takes the classes out of androidx.test:monitor.
set -e
mkdir -p target
awk '/ class /{t=$5} /=0x/{split($4,f,/[=;]/); if(t=="style")gsub(/_/,".",f[1]); print "in.velrefen.vrishr:" t "/" f[1] " = " f[2]}' src/main/java/in/velrefen/vrishr/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
cd target && jar xf monitor.aar classes.jar
