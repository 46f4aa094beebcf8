#!/usr/bin/env bash
# Run by Maven: unpacks the AARs, their classes into target/classes; aapt makes R and the APK.
set -e
cd target
rm -rf gen && mkdir -p gen classes
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt1 rejects <id name="x"/>
    find "$dir/res" -name "*.xml" -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=" -S target/$dir/res"
    packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
cd ..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J target/gen -F target/app.apk
